package com.dallatro.models.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a room's messages, newest first. The list starts empty and never null (Gson keeps it
 * when the key is absent); callers change it in place, and a null entry stands for the load-more row.
 */
public class Conversation {

    @SerializedName("status")
    private boolean mStatus;
    @SerializedName(value = "canLoadMore", alternate = "can_load_more")
    private boolean mCanLoadMore;
    @SerializedName(value = "conversationMessages", alternate = "chat_messages")
    private List<ChatMessage> mConversationMessages = new ArrayList<>();

    public boolean isStatus() {
        return mStatus;
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    public List<ChatMessage> getConversationMessages() {
        return mConversationMessages;
    }

    public void setConversationMessages(List<ChatMessage> conversationMessages) {
        mConversationMessages = conversationMessages;
    }
}
