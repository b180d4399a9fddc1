/*
 * Checks the Firebase messaging service against the app manifest and its push paths. A chat push
 * for the room open in ChatActivity appears in that screen without a notification. Once the screen
 * is destroyed, the same kind of push is saved to Realm and posts a notification on the app's
 * channel. An explore push posts a notification whose tap opens MainActivity on the chat tab. The
 * chat helper builds the data map the backend sends, with the room and the message as JSON
 * strings.
 */
package com.dallatro.fierbaseservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.activity.ChatActivity;
import com.dallatro.activity.ChatActivityTest;
import com.dallatro.activity.MainActivity;
import com.dallatro.models.realm.RealmHandler;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Server;

public class MyFirebaseMessagingServiceTest extends AppTest {

    /** A "chat" data message as the backend pushes it: the room (as the receiver sees it) and the message. */
    public static RemoteMessage chat(int room, Server.U sender, int id, String text) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "chat");
        // The text is placed into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        data.put("chat_room", "{\"id\":\"" + room + "\",\"senderId\":\"" + sender.id + "\",\"senderName\":\"\",\"unmasked\":false,"
                + "\"lastMessageType\":\"t\",\"lastMessage\":\"" + text + "\"}");
        // Callers pass a new message id for each push, 900 and 901 here; the timestamp is a fixed
        // time in seconds, sent as a string.
        data.put("chat_message", "{\"id\":" + id + ",\"type\":\"t\",\"text\":\"" + text + "\",\"timestamp\":\"1700000000\"}");
        return new RemoteMessage(data);
    }

    @Test
    public void chatPushesReachTheOpenRoomOrANotificationAndExploreOpensTheChatTab() throws Exception {
        // Every data source the MediaPlayer shadow is given gets empty media info, so playback
        // during the test does not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = ChatActivityTest.room(bob, ann, "hello");
        signIn(ann);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.dallatro");
        // The MESSAGING_EVENT action, limited to the app package, must resolve to this service,
        // which checks the manifest entry.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);
        // Only create runs; pushes are delivered by calling onMessageReceived directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        ActivityController<ChatActivity> open = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chatRoomId", String.valueOf(id)).putExtra("senderName", "Unknown")).setup();
        // The room history loads before the push, so the new message lands on a loaded list.
        waitFor(() -> ChatActivityTest.shown(open.get()).contains("hello"));
        service.onMessageReceived(chat(id, bob, 900, "still there?"));
        // The new message is expected first in the shown list.
        waitFor(() -> "still there?".equals(ChatActivityTest.shown(open.get()).get(0)));
        // With the room on screen, no notification is posted.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Once the chat screen is destroyed, the next push for this room has no screen to reach.
        open.pause().stop().destroy();
        service.onMessageReceived(chat(id, bob, 901, "bye then"));
        // Realm already holds the message, first among that room's messages, when the call
        // returns.
        assertEquals("bye then", RealmHandler.getChatRoomMessages(id).get(0).getText());
        Notification message = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Message from Unknown", shadowOf(message).getContentTitle());
        assertEquals("bye then", shadowOf(message).getContentText());
        String channel = RuntimeEnvironment.getApplication().getString(R.string.primary_notification_channel);
        assertEquals(channel, message.getChannelId());
        // The channel must exist in the manager, because on Android 8 and later a notification on
        // a missing channel is not shown.
        assertNotNull(notifications.getNotificationChannel(channel));

        Map<String, String> explore = new HashMap<>();
        explore.put("type", "explore");
        explore.put("title", "New explore");
        explore.put("body", "Someone sent you a message");
        service.onMessageReceived(new RemoteMessage(explore));
        Notification news = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New explore", shadowOf(news).getContentTitle());
        // The PendingIntent's saved intent is what a tap launches: MainActivity with moveTo set to
        // ChatFragment and no target room.
        Intent tap = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("ChatFragment", tap.getStringExtra("moveTo"));
        assertFalse(tap.hasExtra("targetChatRoomId"));
    }
}
