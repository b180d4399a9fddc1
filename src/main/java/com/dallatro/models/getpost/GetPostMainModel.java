/*
 * Wraps the chat/count data; status is a Boolean, so a missing key gives null, and unboxing it
 * throws.
 */
package com.dallatro.models.getpost;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply of chat/count.
 */
public class GetPostMainModel {

    @SerializedName("data")
    private GetPostDataModel mData;
    @SerializedName("status")
    private Boolean mStatus;

    public GetPostDataModel getData() {
        return mData;
    }

    public Boolean getStatus() {
        return mStatus;
    }
}
