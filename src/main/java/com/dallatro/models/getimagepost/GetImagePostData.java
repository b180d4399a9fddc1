package com.dallatro.models.getimagepost;

import com.google.gson.annotations.SerializedName;

/**
 * A pending explore image. post_image is a path starting with "/"; createddate is in Unix seconds.
 */
public class GetImagePostData {

    @SerializedName("id")
    private String mId;
    @SerializedName("post_image")
    private String mPostImage;
    @SerializedName("createddate")
    private String mCreateddate;

    public String getId() {
        return mId;
    }

    public String getPostImage() {
        return mPostImage;
    }

    public String getCreateddate() {
        return mCreateddate;
    }
}
