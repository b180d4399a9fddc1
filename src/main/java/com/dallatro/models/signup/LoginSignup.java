/*
 * Gson-mapped envelope of a response with data, message and status keys. Gson fills the three
 * fields from the JSON keys named in the annotations, and callers read them through the getters.
 */
package com.dallatro.models.signup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginSignup {

    @SerializedName("data")
    private List<LoginSignupDatum> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so a missing status key leaves it null rather than false, and unboxing it in a
     * condition then throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean mStatus;

    public List<LoginSignupDatum> getData() {
        return mData;
    }

    public void setData(List<LoginSignupDatum> data) {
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

    /**
     * Formats the list through its own toString, so each element's toString appears inside mData,
     * and a null field prints as null.
     */
    @Override
    public String toString() {
        return "LoginSignup{" +
                "mData=" + mData +
                ", mMessage='" + mMessage + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }
}
