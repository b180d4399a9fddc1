package com.dallatro.models.friendlist;

import com.google.gson.annotations.SerializedName;

/**
 * A friend: the shared chat room, the friend's name and image URL.
 */
public class FriendListModelDatum {

    @SerializedName("chat_room_id")
    private String mChatRoomId;
    @SerializedName("name")
    private String mName;
    @SerializedName("image")
    private String mImage;

    public String getChat_room_id() {
        return mChatRoomId;
    }

    public String getName() {
        return mName;
    }

    public String getImage() {
        return mImage;
    }
}
