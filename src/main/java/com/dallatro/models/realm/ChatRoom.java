/*
 * Holds one row of the chat list as Realm stores it: who the other side is, how they are shown, a
 * preview of the latest message and its unread count. The class is a plain bean whose fields Realm
 * persists, so each field name is also a column name that string-based Realm queries refer to.
 */
package com.dallatro.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The stored form of a ChatRoomModel. RealmHandler queries the fields "id" and "unmasked".
 */
public class ChatRoom extends RealmObject {

    /**
     * Realm keeps one row per id, so saving a room with an existing id replaces that row rather
     * than adding a second one.
     */
    @PrimaryKey
    private int id;
    private int senderId;
    private String senderName;
    private String nickname;
    private String image;
    private String lastMessage;
    private String lastMessageType;
    /**
     * True when the latest message was sent by this user rather than by the other side.
     */
    private boolean lastMessageSelf;
    /**
     * Kept as text, so Realm sorts it as a string and not as a number.
     */
    private String timestamp;
    private int unreadCount;
    /**
     * A plain flag with no getter logic, so it is false until it is set.
     */
    private boolean unmasked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(String lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public boolean isLastMessageSelf() {
        return lastMessageSelf;
    }

    public void setLastMessageSelf(boolean lastMessageSelf) {
        this.lastMessageSelf = lastMessageSelf;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isUnmasked() {
        return unmasked;
    }

    public void setUnmasked(boolean unmasked) {
        this.unmasked = unmasked;
    }
}
