package com.dallatro.models.chat;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message as the server sends it (chat_message, conversation pages, pushes). id is a
 * primitive int so it travels through Intent extras with putExtra/getIntExtra. timestamp is in
 * Unix seconds. self is true for messages sent by this user.
 */
public class ChatMessage {

    @SerializedName("id")
    private int mId;
    @SerializedName("type")
    private String mType;
    @SerializedName("text")
    private String mText;
    @SerializedName("image")
    private String mImage;
    @SerializedName("timestamp")
    private String mTimestamp;
    @SerializedName("self")
    private boolean mSelf;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public boolean isSelf() {
        return mSelf;
    }

    public void setSelf(boolean self) {
        mSelf = self;
    }
}
