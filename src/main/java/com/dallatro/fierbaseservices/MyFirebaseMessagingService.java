/*
 * Receives Firebase data messages and sends each one down one of two paths based on its "type"
 * field. An "explore" message becomes a plain notification. A "chat" message is decoded from JSON
 * with Gson and broadcast locally under two actions. If neither chat screen is active, the message
 * is also stored through RealmHandler, the room summary is updated, and a notification is posted.
 * onMessageReceived sets mContext before either notification method reads it. Both notification
 * paths post under the same id.
 */
package com.dallatro.fierbaseservices;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.activity.MainActivity;
import com.dallatro.controller.Controller;
import com.dallatro.models.chat.ChatMessage;
import com.dallatro.models.chat.ChatRoomModel;
import com.dallatro.models.realm.RealmHandler;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Assigned at the start of each onMessageReceived, so calling the notification methods before
     * any message arrives gives the builder a null context.
     */
    private Context mContext;
    /**
     * Every notification uses this one id, so each new notification replaces the one currently
     * shown rather than adding another.
     */
    int ID_SMALL_NOTIFICATION = 100;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        mContext = getApplicationContext();

        // Messages without a data payload are ignored here.
        if (remoteMessage.getData().size() > 0) {
            String type = remoteMessage.getData().get("type");
            // The literal is the receiver, so a missing "type" matches neither branch and the
            // message is dropped.
            if ("explore".equalsIgnoreCase(type)) {
                String title = remoteMessage.getData().get("title");
                String message = remoteMessage.getData().get("body");
                sendExploreNotification(title, message);
            } else if ("chat".equalsIgnoreCase(type)) {
                Gson gson = new Gson();
                String chatRoomStr = remoteMessage.getData().get("chat_room");
                ChatRoomModel chatRoom = gson.fromJson(chatRoomStr, ChatRoomModel.class);
                String chatMessageStr = remoteMessage.getData().get("chat_message");
                ChatMessage message = gson.fromJson(chatMessageStr, ChatMessage.class);

                // The two broadcasts carry identical extras and differ only in action, so a
                // receiver registered for the single room and one registered for the room list
                // each get their own copy.
                Intent chatRoomIntent = new Intent();
                chatRoomIntent.setAction("com.dallatro.CHAT_ROOM_MESSAGE_ACTION");
                chatRoomIntent.putExtra("chat_room_id", chatRoom.getId());
                chatRoomIntent.putExtra("sender_id", chatRoom.getSenderId());

                chatRoomIntent.putExtra("id", message.getId());
                chatRoomIntent.putExtra("type", message.getType());
                chatRoomIntent.putExtra("text", message.getText());
                chatRoomIntent.putExtra("image", message.getImage());
                chatRoomIntent.putExtra("timestamp", message.getTimestamp());
                // LocalBroadcastManager delivers only to receivers registered in this app's
                // process.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(chatRoomIntent);

                Intent chatRoomsIntent = new Intent();
                chatRoomsIntent.setAction("com.dallatro.CHAT_ROOMS_ACTION");
                chatRoomsIntent.putExtra("chat_room_id", chatRoom.getId());
                chatRoomsIntent.putExtra("sender_id", chatRoom.getSenderId());

                chatRoomsIntent.putExtra("id", message.getId());
                chatRoomsIntent.putExtra("type", message.getType());
                chatRoomsIntent.putExtra("text", message.getText());
                chatRoomsIntent.putExtra("image", message.getImage());
                chatRoomsIntent.putExtra("timestamp", message.getTimestamp());
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(chatRoomsIntent);

                // 1 and 2 are the chat room list and chat room screens
                if (Controller.getActiveScreen() == 1 || Controller.getActiveScreen() == 2) {
                    // Do nothing.. Don't show notification
                } else {
                    // Add message to chatroom.
                    ChatMessage msg = new ChatMessage();
                    // The fields are read back from the broadcast intent. getIntExtra returns -1
                    // when the "id" extra is absent or was not stored as an int.
                    msg.setId(chatRoomIntent.getIntExtra("id", -1));
                    msg.setType(chatRoomIntent.getStringExtra("type"));
                    msg.setText(chatRoomIntent.getStringExtra("text"));
                    msg.setImage(chatRoomIntent.getStringExtra("image"));
                    msg.setTimestamp(chatRoomIntent.getStringExtra("timestamp"));
                    // The room id arrives as a string and is parsed here, so a non-numeric id
                    // throws NumberFormatException before anything is stored.
                    RealmHandler.addMessageToChatRoom(msg, Integer.parseInt(chatRoom.getId()));
                    // Update chatroom modal data.
                    ChatRoomModel updatedChatRoom = new ChatRoomModel();
                    updatedChatRoom.setId(chatRoom.getId());
                    // Only type "t" (in any case) counts as text. Any other type is stored as an
                    // image, with the image value used as the last message.
                    if (msg.getType().equalsIgnoreCase("t")) {
                        updatedChatRoom.setLastMessageType("t");
                        updatedChatRoom.setLastMessage(msg.getText());
                    } else {
                        updatedChatRoom.setLastMessageType("i");
                        updatedChatRoom.setLastMessage(msg.getImage());
                    }
                    // An incoming push message always comes from the other party, never from this
                    // user.
                    updatedChatRoom.setLastMessageSelf(false);
                    updatedChatRoom.setTimestamp(msg.getTimestamp());
                    RealmHandler.updateChatRoomDataOnNewMessage(updatedChatRoom, true);
                    // Show chat notification.
                    sendChatMessageNotification(msg, chatRoom);
                }
            }
        }
    }

    /**
     * Builds a notification that opens MainActivity with the target room's id, sender id, sender
     * name and masked state as extras. The title and body come from the chatRoom payload's
     * last-message fields, not from msg.
     */
    public void sendChatMessageNotification(ChatMessage msg, ChatRoomModel chatRoom) {
        /**
         * Creates an explicit intent for an Activity in your app
         * */
        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK replaces any
        // existing task, so the activity starts fresh with these extras.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("fragment", "ProfileFragment");
        resultIntent.putExtra("moveTo", "ChatFragment");
        resultIntent.putExtra("targetChatRoomId", chatRoom.getId());
        resultIntent.putExtra("targetChatRoomSenderId", chatRoom.getSenderId());
        resultIntent.putExtra("targetChatRoomSenderName", chatRoom.getSenderName());
        resultIntent.putExtra("targetChatRoomUnmasked", chatRoom.isUnmasked());

        // For example, a room with isUnmasked() false gives the title "Message from Unknown".
        String title = chatRoom.isUnmasked() ? chatRoom.getSenderName() : "Unknown";
        // A last message type of "i" shows "Photo" instead of the image value.
        String message = chatRoom.getLastMessageType().equalsIgnoreCase("t") ? chatRoom.getLastMessage() : "Photo";

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing request-code-0 PendingIntent,
        // so tapping any chat notification opens the most recently notified room.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id is read from a string resource. From Android 8.0 on, a channel with that
        // id must already exist or the notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, getString(R.string.primary_notification_channel))
                .setContentTitle("Message from " + title)
                .setContentText(message)
                .setSound(soundUri);

        // Both branches set the same icon. Only the accent color depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notify_white);
            builder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            builder.setSmallIcon(R.drawable.ic_notify_white);
        }
        // Auto-cancel removes the notification once the user taps it.
        builder.setContentIntent(resultPendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(ID_SMALL_NOTIFICATION, builder.build());
    }

    /**
     * Posts a notification with the given title and body. Tapping it opens MainActivity without
     * any room extras.
     */
    public void sendExploreNotification(String title, String message) {
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("fragment", "ProfileFragment");
        resultIntent.putExtra("moveTo", "ChatFragment");

        // Request code 1 keeps this PendingIntent apart from the chat notifications' (code 0), whose
        // extras name a room, so a tap opens the chat tab.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        /* Context */ this,  /* Request code */
                        1,
                        resultIntent,
                        0
                );

        // The default notification sound is used, the same as for chat notifications.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, getString(R.string.primary_notification_channel))
                .setContentTitle(title)
                .setContentText(message)
                .setSound(soundUri);

        // Both branches set the same icon. Only the accent color depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notify_white);
            builder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            builder.setSmallIcon(R.drawable.ic_notify_white);
        }

        builder.setContentIntent(resultPendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This shares ID_SMALL_NOTIFICATION with chat notifications, so an explore notification
        // and a chat notification replace each other.
        notificationManager.notify(ID_SMALL_NOTIFICATION, builder.build());
    }
}
