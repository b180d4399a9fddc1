/*
 * Static helpers that move chat data between the app's model classes and Realm-stored objects, and
 * keep two explore counters. Each data-access method opens the default Realm instance, runs a
 * query or transaction, copies any results into plain model objects, then closes the instance.
 * Chat rooms are replaced as a whole set and read back split by their unmasked flag. Messages are
 * stored per chatRoomId, replaced one room at a time, and kept to twenty per room when added one
 * by one. Counters are Count rows keyed by a type id, and a missing row reads as zero.
 */
package com.dallatro.models.realm;

import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.ChatRoomModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmHandler {

    /**
     * Returns rooms whose unmasked flag is false. The copy into ChatRoomModel has to happen before
     * realm.close(), because managed query results can't be read once their instance is closed.
     */
    public static List<ChatRoomModel> getUnknownChatRooms() {
        Realm realm = Realm.getDefaultInstance();

        List<ChatRoom> chatRooms = realm.where(ChatRoom.class)
                .equalTo("unmasked", false)
                .findAll();

        List<ChatRoomModel> chatRoomModels = fromChatRoomList(chatRooms);

        realm.close();

        return chatRoomModels;
    }

    /**
     * Counterpart of getUnknownChatRooms with unmasked equal to true; together the two queries
     * split the stored rooms by that flag.
     */
    public static List<ChatRoomModel> getFriendsChatRooms() {
        Realm realm = Realm.getDefaultInstance();

        List<ChatRoom> chatRooms = realm.where(ChatRoom.class)
                .equalTo("unmasked", true)
                .findAll();

        List<ChatRoomModel> chatRoomModels = fromChatRoomList(chatRooms);

        realm.close();

        return chatRoomModels;
    }

    /**
     * Replaces every stored ChatRoom with the given list. Conversion runs before the transaction,
     * so a non-numeric id makes Integer.parseInt throw before anything is deleted.
     */
    public static void saveChatRoomsInRealm(List<ChatRoomModel> chatRoomModels) {
        Realm realm = Realm.getDefaultInstance();

        List<ChatRoom> chatRooms = fromChatRoomModelList(chatRoomModels);

        // executeTransaction commits when execute returns normally and cancels the transaction if
        // it throws, so the delete and insert land together or not at all.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ChatRoom.class);

                // With an empty list the delete still runs, leaving no rooms stored.
                if (!chatRooms.isEmpty()) {
                    realm.insert(chatRooms);
                }
            }
        });

        realm.close();
    }

    /**
     * Returns one room's messages newest first by id; stored ids 5, 9 and 7 come back as 9, 7, 5.
     */
    public static List<ChatMessage> getChatRoomMessages(int chatRoomId) {
        Realm realm = Realm.getDefaultInstance();

        List<com.dallatro.models.realm.ChatMessage> chatMessages
                = realm.where(com.dallatro.models.realm.ChatMessage.class)
                .equalTo("chatRoomId", chatRoomId)
                .sort("id", Sort.DESCENDING)
                .findAll();

        List<ChatMessage> chatMessageModels = fromChatMessageList(chatMessages);

        realm.close();

        return chatMessageModels;
    }

    /**
     * Replaces the stored messages of one room only; rows of other rooms are not touched. Every
     * converted message is stamped with the chatRoomId argument.
     */
    public static void saveChatRoomMessagesInRealm(List<ChatMessage> chatMessageModels, int chatRoomId) {
        Realm realm = Realm.getDefaultInstance();

        List<com.dallatro.models.realm.ChatMessage> chatMessages
                = fromChatMessageModelList(chatMessageModels, chatRoomId);

        realm.beginTransaction();
        // The delete is committed in its own transaction before the insert transaction begins.
        realm.where(com.dallatro.models.realm.ChatMessage.class)
                .equalTo("chatRoomId", chatRoomId)
                .findAll()
                .deleteAllFromRealm();
        realm.commitTransaction();

        realm.beginTransaction();
        // An empty list leaves the room with no stored messages.
        if (!chatMessages.isEmpty()) {
            realm.insert(chatMessages);
        }
        realm.commitTransaction();

        realm.close();
    }

    /**
     * Adds one message and keeps at most twenty per room. The count comes from
     * getChatRoomMessages, which opens and closes its own instance before this method opens
     * another. With ids 1 to 20 stored, adding id 21 removes id 1 and leaves 2 to 21, still
     * twenty.
     */
    public static void addMessageToChatRoom(ChatMessage message, int chatRoomId) {
        List<ChatMessage> messages = getChatRoomMessages(chatRoomId);

        // delete least recent message
        Realm realm = Realm.getDefaultInstance();
        // With nineteen stored nothing is removed and the room grows to twenty; from twenty on,
        // each add first removes one.
        if (messages.size() >= 20) {
            RealmResults<com.dallatro.models.realm.ChatMessage> results
                    = realm.where(com.dallatro.models.realm.ChatMessage.class)
                    .equalTo("chatRoomId", chatRoomId)
                    .sort("id", Sort.ASCENDING)
                    .findAll();
            // Keeps results.get(0) from being called on an empty result.
            if (results.size() > 0) {
                // Sorted by id, the first row is this room's oldest message.
                int oldestMessageId = results.get(0).getId();
                RealmResults<com.dallatro.models.realm.ChatMessage> oldestMessage
                        = realm.where(com.dallatro.models.realm.ChatMessage.class)
                        .equalTo("chatRoomId", chatRoomId)
                        .equalTo("id", oldestMessageId)
                        .findAll();
                // The delete matches this room's message with that id only.
                realm.beginTransaction();
                // deleteAllFromRealm writes to the Realm, so it runs between beginTransaction and
                // commitTransaction.
                oldestMessage.deleteAllFromRealm();
                realm.commitTransaction();
            }
        }

        // add new message
        com.dallatro.models.realm.ChatMessage chatMessage = new com.dallatro.models.realm.ChatMessage();
        // Fields are copied from the model; the room id comes from the chatRoomId argument, not
        // from the message.
        chatMessage.setId(message.getId());
        chatMessage.setChatRoomId(chatRoomId);
        chatMessage.setType(message.getType());
        chatMessage.setText(message.getText());
        chatMessage.setImage(message.getImage());
        chatMessage.setTimestamp(message.getTimestamp());
        chatMessage.setSelf(message.isSelf());

        realm.beginTransaction();
        realm.insertOrUpdate(chatMessage);
        realm.commitTransaction();

        realm.close();
    }

    /**
     * Converts one stored room to a model; int ids become strings through String.valueOf, so 42
     * becomes "42". fromChatRoomList repeats this mapping inline, so both must change together.
     */
    public static ChatRoomModel fromChatRoom(ChatRoom chatRoom) {
        ChatRoomModel model = new ChatRoomModel();
        model.setId(String.valueOf(chatRoom.getId()));
        model.setSenderId(String.valueOf(chatRoom.getSenderId()));
        model.setSenderName(chatRoom.getSenderName());
        model.setNickname(chatRoom.getNickname());
        model.setImage(chatRoom.getImage());
        model.setLastMessage(chatRoom.getLastMessage());
        model.setLastMessageType(chatRoom.getLastMessageType());
        model.setLastMessageSelf(chatRoom.isLastMessageSelf());
        model.setTimestamp(chatRoom.getTimestamp());
        model.setUnreadCount(chatRoom.getUnreadCount());
        model.setUnmasked(chatRoom.isUnmasked());
        return model;
    }

    /**
     * Same field mapping as fromChatRoom, applied to each room in order; an empty input gives an
     * empty list.
     */
    public static List<ChatRoomModel> fromChatRoomList(List<ChatRoom> chatRooms) {
        List<ChatRoomModel> models = new ArrayList<>();
        for (ChatRoom chatRoom: chatRooms) {
            ChatRoomModel model = new ChatRoomModel();
            model.setId(String.valueOf(chatRoom.getId()));
            model.setSenderId(String.valueOf(chatRoom.getSenderId()));
            model.setSenderName(chatRoom.getSenderName());
            model.setNickname(chatRoom.getNickname());
            model.setImage(chatRoom.getImage());
            model.setLastMessage(chatRoom.getLastMessage());
            model.setLastMessageType(chatRoom.getLastMessageType());
            model.setLastMessageSelf(chatRoom.isLastMessageSelf());
            model.setTimestamp(chatRoom.getTimestamp());
            model.setUnreadCount(chatRoom.getUnreadCount());
            model.setUnmasked(chatRoom.isUnmasked());
            models.add(model);
        }

        return models;
    }

    /**
     * Copies each stored message into a chat model in the same order, so the newest-first order
     * from getChatRoomMessages is kept; chatRoomId is not carried over.
     */
    public static List<ChatMessage> fromChatMessageList(List<com.dallatro.models.realm.ChatMessage> chatMessages) {
        List<ChatMessage> models = new ArrayList<>();
        for (com.dallatro.models.realm.ChatMessage chatMessageItem: chatMessages) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setId(chatMessageItem.getId());
            chatMessage.setType(chatMessageItem.getType());
            chatMessage.setText(chatMessageItem.getText());
            chatMessage.setImage(chatMessageItem.getImage());
            chatMessage.setTimestamp(chatMessageItem.getTimestamp());
            chatMessage.setSelf(chatMessageItem.isSelf());
            models.add(chatMessage);
        }

        return models;
    }

    /**
     * Reverse of fromChatRoom: "42" parses back to 42, and a non-numeric id or sender id throws
     * NumberFormatException.
     */
    public static ChatRoom fromChatRoomModel(ChatRoomModel chatRoomModelItem) {
        ChatRoom chatRoom = new ChatRoom();
        chatRoom.setId(Integer.parseInt(chatRoomModelItem.getId()));
        chatRoom.setSenderId(Integer.parseInt(chatRoomModelItem.getSenderId()));
        chatRoom.setSenderName(chatRoomModelItem.getSenderName());
        chatRoom.setNickname(chatRoomModelItem.getNickname());
        chatRoom.setImage(chatRoomModelItem.getImage());
        chatRoom.setLastMessage(chatRoomModelItem.getLastMessage());
        chatRoom.setLastMessageType(chatRoomModelItem.getLastMessageType());
        chatRoom.setLastMessageSelf(chatRoomModelItem.getLastMessageSelf());
        chatRoom.setTimestamp(chatRoomModelItem.getTimestamp());
        chatRoom.setUnreadCount(chatRoomModelItem.getUnreadCount());
        chatRoom.setUnmasked(chatRoomModelItem.isUnmasked());
        return chatRoom;
    }

    /**
     * Inline copy of fromChatRoomModel for each item, kept field for field with it; the first
     * unparsable id throws and nothing is returned.
     */
    public static List<ChatRoom> fromChatRoomModelList(List<ChatRoomModel> chatRoomModels) {
        List<ChatRoom> chatRooms = new ArrayList<>();
        for (ChatRoomModel chatRoomModelItem: chatRoomModels) {
            ChatRoom chatRoom = new ChatRoom();
            chatRoom.setId(Integer.parseInt(chatRoomModelItem.getId()));
            chatRoom.setSenderId(Integer.parseInt(chatRoomModelItem.getSenderId()));
            chatRoom.setSenderName(chatRoomModelItem.getSenderName());
            chatRoom.setNickname(chatRoomModelItem.getNickname());
            chatRoom.setImage(chatRoomModelItem.getImage());
            chatRoom.setLastMessage(chatRoomModelItem.getLastMessage());
            chatRoom.setLastMessageType(chatRoomModelItem.getLastMessageType());
            chatRoom.setLastMessageSelf(chatRoomModelItem.getLastMessageSelf());
            chatRoom.setTimestamp(chatRoomModelItem.getTimestamp());
            chatRoom.setUnreadCount(chatRoomModelItem.getUnreadCount());
            chatRoom.setUnmasked(chatRoomModelItem.isUnmasked());
            chatRooms.add(chatRoom);
        }
        return chatRooms;
    }

    /**
     * Builds unmanaged Realm messages from the models, giving each the chatRoomId argument.
     */
    public static List<com.dallatro.models.realm.ChatMessage> fromChatMessageModelList(List<ChatMessage> chatMessages,
                                                                      int chatRoomId) {
        List<com.dallatro.models.realm.ChatMessage> models = new ArrayList<>();
        for (ChatMessage chatMessageItem : chatMessages) {
            com.dallatro.models.realm.ChatMessage chatMessage = new com.dallatro.models.realm.ChatMessage();
            chatMessage.setChatRoomId(chatRoomId);
            chatMessage.setId(chatMessageItem.getId());
            chatMessage.setType(chatMessageItem.getType());
            chatMessage.setText(chatMessageItem.getText());
            chatMessage.setImage(chatMessageItem.getImage());
            chatMessage.setTimestamp(chatMessageItem.getTimestamp());
            chatMessage.setSelf(chatMessageItem.isSelf());
            models.add(chatMessage);
        }

        return models;
    }

    /**
     * Writes the image counter as a Count row with the fixed image id, so repeated calls upsert
     * that one row rather than add new rows.
     */
    public static void setImageExploreCount(int count) {
        Realm realm = Realm.getDefaultInstance();

        final Count countImage = new Count();
        countImage.setId(Count.COUNT_TYPE_IMAGE_EXPLORE);
        countImage.setValue(count);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(countImage);
            }
        });

        realm.close();
    }

    /**
     * Returns the stored image count, or 0 when no row exists yet.
     */
    public static int getImageExploreCount() {
        Realm realm = Realm.getDefaultInstance();

        Count count = realm.where(Count.class)
                .equalTo("id", Count.COUNT_TYPE_IMAGE_EXPLORE)
                .findFirst();

        // The value is read into an int before close, since the managed Count can't be read
        // afterwards.
        int value = (count == null) ? 0 : count.getValue();

        realm.close();

        return value;
    }

    /**
     * Decrements the image count by one only when a row exists and its value is above zero, so it
     * never goes negative: 1 becomes 0, and later calls change nothing.
     */
    public static void reduceImageExploreCount() {
        Realm realm = Realm.getDefaultInstance();

        final Count countImage = realm.where(Count.class)
                .equalTo("id", Count.COUNT_TYPE_IMAGE_EXPLORE)
                .findFirst();

        if (countImage != null && countImage.getValue() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // countImage is managed by this instance, so the setter runs inside the
                    // transaction.
                    countImage.setValue(countImage.getValue() - 1);
                    realm.insertOrUpdate(countImage);
                }
            });
        }

        realm.close();
    }

    /**
     * Same upsert as setImageExploreCount, keyed by the text counter id.
     */
    public static void setTextExploreCount(int count) {
        Realm realm = Realm.getDefaultInstance();

        final Count countText = new Count();
        countText.setId(Count.COUNT_TYPE_TEXT_EXPLORE);
        countText.setValue(count);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(countText);
            }
        });

        realm.close();
    }

    /**
     * Reads the text counter, with a missing row reading as 0.
     */
    public static int getTextExploreCount() {
        Realm realm = Realm.getDefaultInstance();

        Count count = realm.where(Count.class)
                .equalTo("id", Count.COUNT_TYPE_TEXT_EXPLORE)
                .findFirst();

        int value = (count == null) ? 0 : count.getValue();

        realm.close();

        return value;
    }

    /**
     * Same guarded decrement as reduceImageExploreCount, applied to the text counter.
     */
    public static void reduceTextExploreCount() {
        Realm realm = Realm.getDefaultInstance();

        final Count countText = realm.where(Count.class)
                .equalTo("id", Count.COUNT_TYPE_TEXT_EXPLORE)
                .findFirst();

        if (countText != null && countText.getValue() > 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    countText.setValue(countText.getValue() - 1);
                    realm.insertOrUpdate(countText);
                }
            });
        }

        realm.close();
    }

    /**
     * Sets the unread count of the room with this id to zero; when no room matches, nothing is
     * written.
     */
    public static void setAllChatRoomMessagesRead(int chatRoomId) {
        Realm realm = Realm.getDefaultInstance();

        final ChatRoom chatRoom = realm.where(ChatRoom.class)
                .equalTo("id", chatRoomId)
                .findFirst();

        if (chatRoom != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    chatRoom.setUnreadCount(0);
                    realm.insertOrUpdate(chatRoom);
                }
            });
        }

        realm.close();
    }

    /**
     * Updates last-message data without changing the unread count.
     */
    public static void updateChatRoomDataOnNewMessage(ChatRoomModel chatRoomModel) {
        updateChatRoomDataOnNewMessage(chatRoomModel, false);
    }

    /**
     * Copies last message, its self flag, its type and the timestamp from the model onto the
     * stored room found by the model's parsed id. Sender, nickname, image and unmasked stay as
     * stored. A missing room means no write.
     */
    public static void updateChatRoomDataOnNewMessage(final ChatRoomModel chatRoomModel,
                                                      final boolean updateCount) {
        Realm realm = Realm.getDefaultInstance();

        final ChatRoom chatRoom = realm.where(ChatRoom.class)
                .equalTo("id", Integer.parseInt(chatRoomModel.getId()))
                .findFirst();
        
        if (chatRoom != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    chatRoom.setLastMessage(chatRoomModel.getLastMessage());
                    chatRoom.setLastMessageSelf(chatRoomModel.getLastMessageSelf());
                    chatRoom.setLastMessageType(chatRoomModel.getLastMessageType());
                    chatRoom.setTimestamp(chatRoomModel.getTimestamp());
                    
                    // When updateCount is true the unread count goes up by one, for example from 3
                    // to 4.
                    if (updateCount) {
                        chatRoom.setUnreadCount(chatRoom.getUnreadCount() + 1);
                    }

                    realm.insertOrUpdate(chatRoom);
                }
            });
        }

        realm.close();
    }
}
