/*
 * Gson-mapped response envelope with the same data, message and status keys as LoginSignup, here
 * carrying a list of StaticPageDatum. It has no toString override, so printing it shows only the
 * class name and hash.
 */
package com.dallatro.models.staticpage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticPage {

    @SerializedName("data")
    private List<StaticPageDatum> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;

    public List<StaticPageDatum> getData() {
        return mData;
    }

    public void setData(List<StaticPageDatum> data) {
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
