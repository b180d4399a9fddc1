/*
 * Holds one chat-room row that Gson fills from JSON, with a plain getter and setter for each
 * field. Several fields also accept a snake_case key through an alternate name, so the class reads
 * either spelling of those keys. The primitive fields fall back to false or 0 when their key is
 * missing, while the string fields are left null.
 */
package com.dallatro.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * A chat room seen from this user: the sender is the other participant, and lastMessageSelf and
 * unreadCount are relative to this user. Ids are decimal strings.
 */
public class ChatRoomModel {

    /**
     * A string, so ids have to be compared with equals, not ==.
     */
    @SerializedName("id")
    private String mId;
    /**
     * Reads "senderId" or "sender_id"; the other fields with alternates work the same way.
     */
    @SerializedName(value = "senderId", alternate = "sender_id")
    private String mSenderId;
    @SerializedName(value = "senderName", alternate = "sender_name")
    private String mSenderName;
    /**
     * Only "nickname" is mapped, with no alternate spelling.
     */
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("image")
    private String mImage;
    @SerializedName(value = "lastMessage", alternate = "last_message")
    private String mLastMessage;
    @SerializedName(value = "lastMessageType", alternate = "last_message_type")
    private String mLastMessageType;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName(value = "lastMessageSelf", alternate = "last_message_self")
    private boolean mLastMessageSelf;
    @SerializedName("timestamp")
    private String mTimestamp;
    /**
     * A primitive int, so a missing key gives 0, never null.
     */
    @SerializedName(value = "unreadCount", alternate = "unread_count")
    private int mUnreadCount;
    /**
     * Only the exact key "unmasked" is read; a missing key gives false.
     */
    @SerializedName("unmasked")
    private boolean mUnmasked;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getSenderId() {
        return mSenderId;
    }

    public void setSenderId(String senderId) {
        mSenderId = senderId;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public void setSenderName(String senderName) {
        mSenderName = senderName;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(String lastMessage) {
        mLastMessage = lastMessage;
    }

    public String getLastMessageType() {
        return mLastMessageType;
    }

    public void setLastMessageType(String lastMessageType) {
        mLastMessageType = lastMessageType;
    }

    public boolean getLastMessageSelf() {
        return mLastMessageSelf;
    }

    public void setLastMessageSelf(boolean lastMessageSelf) {
        mLastMessageSelf = lastMessageSelf;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
    }

    public boolean isUnmasked() {
        return mUnmasked;
    }

    public void setUnmasked(boolean unmasked) {
        mUnmasked = unmasked;
    }
}
