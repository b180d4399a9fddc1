/*
 * Holds one friend notification's id, which Gson reads from "id".
 */
package com.dallatro.models.friendnotification;

import com.google.gson.annotations.SerializedName;

public class FriendNotificationModelDatum {

    @SerializedName("id")
    private String mId;

    public String getId() {
        return mId;
    }
}
