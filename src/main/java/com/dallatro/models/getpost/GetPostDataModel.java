package com.dallatro.models.getpost;

import com.dallatro.models.chat.ChatRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of chat/count: pending explore counts, pending friend requests, the receive gender
 * filter and every chat room of the user. The counts arrive as numeric strings.
 */
public class GetPostDataModel {

    @SerializedName("image_count")
    private String mImageCount;
    @SerializedName("text_count")
    private String mTextCount;
    @SerializedName("friend_notification")
    private String mFriendNotification;
    @SerializedName("gender_receiving")
    private String mGenderReceiving;
    @SerializedName(value = "chat_rooms", alternate = "chatRooms")
    private List<ChatRoomModel> mChatRooms;

    public String getmImageCount() {
        return mImageCount;
    }

    public String getmTextCount() {
        return mTextCount;
    }

    public String getmFriendNotification() {
        return mFriendNotification;
    }

    public String getmGenderReceiving() {
        return mGenderReceiving;
    }

    public List<ChatRoomModel> getChatRooms() {
        return mChatRooms;
    }
}
