/*
 * Tests of `RealmHandler`'s local store of chat messages, chat rooms and explore counters. The
 * tests pin its rules: messages are kept per room and read newest first by id, a room holds at
 * most 20 messages, a new message updates its room's last message and unread count, and the
 * counters never go below zero.
 */
package com.dallatro.models.realm;

import static org.junit.Assert.assertEquals;

import com.dallatro.AppTest;
import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.ChatRoomModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RealmHandlerTest extends AppTest {

    private static ChatMessage message(int id, String text) {
        ChatMessage message = new ChatMessage();
        message.setId(id);
        message.setType("text");
        message.setText(text);
        message.setTimestamp("1000");
        return message;
    }

    @Test
    public void messagesOfARoomComeNewestFirstAndStayApartFromOtherRooms() {
        // The messages are saved out of id order (1, 3, 2) and then 4 is added, yet they are read
        // back as d, c, b, a: ordered by id from highest to lowest, not by when they were stored.
        RealmHandler.saveChatRoomMessagesInRealm(Arrays.asList(message(1, "a"), message(3, "c"), message(2, "b")), 5);
        RealmHandler.saveChatRoomMessagesInRealm(Arrays.asList(message(9, "other")), 6);
        RealmHandler.addMessageToChatRoom(message(4, "d"), 5);

        List<ChatMessage> messages = RealmHandler.getChatRoomMessages(5);
        assertEquals(Arrays.asList("d", "c", "b", "a"), Arrays.asList(messages.get(0).getText(),
                messages.get(1).getText(), messages.get(2).getText(), messages.get(3).getText()));
        // Room 6 keeps only its own message and sees none of room 5's.
        assertEquals(1, RealmHandler.getChatRoomMessages(6).size());
    }

    @Test
    public void aFullRoomDropsItsOldestMessageForANewOne() {
        List<ChatMessage> page = new ArrayList<>();
        // Saves 20 messages with ids 20 down to 1, which fills the room.
        for (int id = 20; id >= 1; id--) page.add(message(id, "m" + id)); // a page comes newest first
        RealmHandler.saveChatRoomMessagesInRealm(page, 5);
        RealmHandler.addMessageToChatRoom(message(21, "m21"), 5);

        List<ChatMessage> messages = RealmHandler.getChatRoomMessages(5);
        assertEquals(20, messages.size());
        assertEquals("m21", messages.get(0).getText());
        // With 20 kept, adding 21 drops id 1: m21 is now first and m2 last.
        assertEquals("m2", messages.get(19).getText());
    }

    @Test
    public void aNewMessageUpdatesItsRoomAndReadingClearsTheUnreadCount() {
        ChatRoomModel room = new ChatRoomModel();
        room.setId("5");
        room.setSenderId("2");
        room.setLastMessage("hi");
        room.setUnreadCount(3);
        RealmHandler.saveChatRoomsInRealm(Arrays.asList(room));

        room.setLastMessage("news");
        // Passing true adds one unread message: 3 becomes 4, and the last message becomes "news".
        RealmHandler.updateChatRoomDataOnNewMessage(room, true);
        ChatRoomModel stored = RealmHandler.getUnknownChatRooms().get(0);
        assertEquals("news", stored.getLastMessage());
        assertEquals(4, stored.getUnreadCount());

        RealmHandler.setAllChatRoomMessagesRead(5);
        assertEquals(0, RealmHandler.getUnknownChatRooms().get(0).getUnreadCount());
        // The room never had `unmasked` set, so it is listed only among the unknown rooms.
        assertEquals(0, RealmHandler.getFriendsChatRooms().size());
    }

    @Test
    public void exploreCountersAreSeparateAndNeverGoBelowZero() {
        RealmHandler.setImageExploreCount(1);
        RealmHandler.setTextExploreCount(4);
        // The second reduce leaves the image count at 0 instead of -1, and the text counter is not
        // affected.
        RealmHandler.reduceImageExploreCount();
        RealmHandler.reduceImageExploreCount();
        RealmHandler.reduceTextExploreCount();
        assertEquals(0, RealmHandler.getImageExploreCount());
        assertEquals(3, RealmHandler.getTextExploreCount());
    }
}
