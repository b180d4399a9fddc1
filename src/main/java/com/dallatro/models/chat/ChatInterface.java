/*
 * Shared string keys naming the fields of chat messages, notifications and chat rooms.
 */
package com.dallatro.models.chat;

public interface ChatInterface
{
    public static final String MESSAGE            = "messagecontent";
    public static final String TITLE              = "title";
    public static final String TIME_STAMP         = "timestamp";
    public static final String USER               = "user";
    public static final String USER_ID            = "userid";
    public static final String MESSAGE_TYPE       = "messagetype";
    /**
     * CHAT_ROM_ID (chatroomid) and CHAT_ROOM_ID (chatRoomId) are different strings, so in a
     * case-sensitive map one will not match values stored under the other.
     */
    public static final String CHAT_ROM_ID        = "chatroomid";

    public static final String CHAT_ROOM_ID       = "chatRoomId";
    public static final String CHAT_SENDER_ID     = "senderId";
    public static final String CHAT_SENDER_NAME   = "senderName";
    public static final String CHAT_ROOM_NICKNAME = "chatRoomNickname";
    public static final String CHAT_ROOM_IMAGE    = "chatRoomImage";

    public static final String CHAT_ROOM_UNMASKED = "chatRoomUnmasked";

}
