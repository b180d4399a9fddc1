/*
 * Stores one chat message in Realm; id is the primary key, so no two stored rows share an id, and
 * chatRoomId ties each row to its room.
 */
package com.dallatro.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The stored form of a chat message, tagged with its room. RealmHandler queries "chatRoomId" and
 * sorts by "id".
 */
public class ChatMessage extends RealmObject {

    /**
     * Primary key: a second message with the same id refers to the same row rather than adding a
     * new one.
     */
    @PrimaryKey
    private int id;
    private int chatRoomId;
    private String type;
    private String text;
    private String image;
    private String timestamp;
    /**
     * A primitive boolean, so it is false unless set.
     */
    private boolean self;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * There is no getter for the room; it is used as a query field.
     */
    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
