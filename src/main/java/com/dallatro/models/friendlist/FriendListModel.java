/*
 * Reply wrapper holding the friend list under "data"; the boxed status is null when its key is
 * missing.
 */
package com.dallatro.models.friendlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendListModel {

    @SerializedName("data")
    private List<FriendListModelDatum> mData;
    @SerializedName("status")
    private Boolean mStatus;

    public List<FriendListModelDatum> getData() {
        return mData;
    }

    public Boolean getStatus() {
        return mStatus;
    }
}
