/*
 * Holds a response payload with a credit value and a friend count, filled by Gson through the
 * SerializedName keys credit and friend_count.
 */
package com.dallatro.models.CreditModel;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Credit arrives as a String rather than a number, so callers parse it themselves.
     */
    @SerializedName("credit")
    private java.lang.String mCredit;
    /**
     * A boxed Long, so it stays null when friend_count is missing from the JSON.
     */
    @SerializedName("friend_count")
    private Long mFriendCount;

    /**
     * 
     * @return
     *     The credit
     */
    public java.lang.String getCredit() {
        return mCredit;
    }

    /**
     * 
     * @param credit
     *     The credit
     */
    public void setCredit(java.lang.String credit) {
        this.mCredit =credit ;
    }

    /**
     * 
     * @return
     *     The friendCount
     */
    public Long getFriendCount() {
        return mFriendCount;
    }

    /**
     * 
     * @param friendCount
     *     The friend_count
     */
    public void setFriendCount(Long friendCount) {
        this.mFriendCount = friendCount;
    }

    @Override
    public java.lang.String toString() {
        return "Data{" +
                "mCredit='" + mCredit + '\'' +
                ", mFriendCount=" + mFriendCount +
                '}';
    }
}
