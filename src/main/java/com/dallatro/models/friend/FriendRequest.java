/*
 * Read-only holder that Gson fills from one request_list entry; a field stays null when its key is
 * missing.
 */
package com.dallatro.models.friend;

import com.google.gson.annotations.SerializedName;

/**
 * An incoming friend request in request_list.
 */
public class FriendRequest {

    @SerializedName("request_id")
    private String mRequestId;
    @SerializedName("name")
    private String mName;
    @SerializedName("image")
    private String mImage;

    public String getRequestId() {
        return mRequestId;
    }

    public String getName() {
        return mName;
    }

    public String getImage() {
        return mImage;
    }
}
