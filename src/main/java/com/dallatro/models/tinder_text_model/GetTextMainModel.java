/*
 * Gson-mapped envelope whose data key holds the list of GetTextDataModel entries, alongside
 * message and status. An empty JSON array gives an empty list, while a missing or null data key
 * leaves getData() returning null, so callers check for both.
 */
package com.dallatro.models.tinder_text_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTextMainModel {

    @SerializedName("data")
    private List<GetTextDataModel> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;

    public List<GetTextDataModel> getData() {
        return mData;
    }

    public void setData(List<GetTextDataModel> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

}
