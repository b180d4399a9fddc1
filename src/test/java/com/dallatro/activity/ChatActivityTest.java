/*
 * Robolectric tests of the chat room screen against the in-process test server. room() makes a
 * room the way the app does, with one user's text explore accepted by the other through the same
 * Retrofit service, and returns the server's room id. open() starts ChatActivity with the extras
 * the unknown-chat list sends, and shown() lays the message list out at a fixed size so its rows
 * bind, then reads each visible row back as text. The tests combine these with push messages from
 * MyFirebaseMessagingService and server.ErrorStatus to check sending, paging, two stacked rooms
 * and a failed send.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dallatro.activity.TextRecieveActivityTest.part;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fierbaseservices.MyFirebaseMessagingService;
import com.dallatro.fierbaseservices.MyFirebaseMessagingServiceTest;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.google.firebase.messaging.RemoteMessage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.realm.Realm;

import server.Server;

public class ChatActivityTest extends AppTest {

    /** The host's media player plays the app's sounds (Robolectric's needs to be told they exist). */
    @Before
    public void sounds() {
        // The provider ignores the source, so every sound the app loads gets the same default
        // media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** A masked room made the app's way: from sends a text explore, to accepts it. Returns the room id. */
    public static int room(Server.U from, Server.U to, String text) throws Exception {
        NetworkService.urlServices.explore_(part(from.access_token), part("t"), part(text), null, part("0"),
                part("10"), part("a"), part("10"), part(""), part(Post.AuthKey())).execute().body().close();
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", to.access_token);
        // Finds the explore this pair exchanged; if there are several the last one wins, and if
        // none, message_id is never put in the map.
        for (Server.X x : Server.explores) if (x.from == from && x.to == to) map.put("message_id", String.valueOf(x.id));
        map.put("message_type", "t");
        // Adds the auth key to the form map, as the explore request carried it as its last part.
        Post.AppendAuthKey(map);
        // The accept reply names the new room in chat_room_id, which callers use to look up
        // Server.rooms.
        return new JSONObject(NetworkService.urlServices.explore_accept_(map).execute().body().string()).getInt("chat_room_id");
    }

    /** Opens the room as the chat tab's unknown list does. */
    static ChatActivity open(int roomId, Server.U other, String name, boolean unmasked) {
        // The room and sender ids go in as strings, and chatRoomUnmasked is a boolean that decides
        // whether the room is opened masked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatRoomId", String.valueOf(roomId)).putExtra("senderId", String.valueOf(other.id))
                .putExtra("senderName", name).putExtra("chatRoomUnmasked", unmasked);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The message texts on screen, newest first; an image row counts as "[image]". */
    public static List<String> shown(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerChat);
        // An exact 720 by 4000 measure and layout makes the list bind view holders for the rows
        // that fit; without a layout findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i) == null) continue; // the load-more row, just added
            // A row holds four layouts, friend text, own text, friend image and own image, and
            // only the visible one counts, so each bound message yields one entry.
            for (int id : new int[]{R.id.layoutfreind, R.id.layoutuser, R.id.layoutMessageImageFriend, R.id.layoutMessageImageUser}) {
                View row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
                if (row == null || row.getVisibility() != View.VISIBLE) continue;
                // Only the friend text layout is read through textContentFriend; the others are
                // searched for textContentUser, and an image layout yields null, recorded as
                // "[image]".
                TextView text = row.findViewById(id == R.id.layoutfreind ? R.id.textContentFriend : R.id.textContentUser);
                out.add(text == null ? "[image]" : text.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void roomShowsMessagesSendsTextAndImageAndTheOtherUserSeesThem() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        // Bob sends and Ann accepts, so the room starts with Bob's "hello ann" as message 0.
        int id = room(bob, ann, "hello ann");
        signIn(ann);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Every media player the app creates is collected, so the number of sounds and their final
        // state can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        ChatActivity chat = open(id, bob, "Unknown", false);
        waitFor(() -> shown(chat).contains("hello ann"));
        // Opening the room as Ann marks Bob's message read on the server.
        waitFor(() -> Server.rooms.get(id).msgs.get(0).read);

        ((EditText) chat.findViewById(R.id.messagetext)).setText("hi bob");
        chat.findViewById(R.id.sendchatmessage).performClick();
        waitFor(() -> Server.rooms.get(id).msgs.size() == 2);
        assertEquals("hi bob", Server.rooms.get(id).msgs.get(1).text);

        // A large photo in the gallery goes out compressed.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        Uri picked = chat.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        BufferedImage noise = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // A seeded random fill makes a 600 by 600 PNG that barely compresses, so its file is large
        // and any re-encoding by the app shows up as a smaller upload.
        for (int x = 0; x < 600; x++) for (int y = 0; y < 600; y++) noise.setRGB(x, y, random.nextInt());
        // The photo is written at the path the screen itself resolves from the picked uri, which
        // is where the app will read it.
        File photo = new File(chat.getPath(picked));
        photo.getParentFile().mkdirs();
        ImageIO.write(noise, "png", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "gone.png"); // listed, but its file is no longer there
        Uri gone = chat.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The camera button opens a dialog whose gallery button starts the pick request answered
        // here.
        chat.findViewById(R.id.camerabtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        // The first pick names the missing file; it must produce no message, as the three-entry
        // lists below show.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gone));
        chat.findViewById(R.id.camerabtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Only the second, existing photo reaches the server, as the third message.
        waitFor(() -> Server.rooms.get(id).msgs.size() == 3);
        Server.Msg sent = Server.rooms.get(id).msgs.get(2);
        assertEquals("i", sent.type);
        // The stored upload is smaller than the PNG on disk, proving the app compressed it.
        assertTrue(Server.images.get(sent.image).length < photo.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the two send sounds have played
        assertEquals(2, sounds.size());
        // Every collected player reached END, so each sound was released after playing.
        for (ShadowMediaPlayer sound : sounds) assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        // Opened again, the room lists its messages once: the Realm cache, then the server's page in its place.
        assertEquals(List.of("[image]", "hi bob", "hello ann"), shown(open(id, bob, "Unknown", false)));

        signIn(bob); // on his own phone
        // Clearing Realm stands for Bob's own phone, so his screen has no cache and all three
        // messages must come from the server.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
        ChatActivity bobs = open(id, ann, "Unknown", false);
        waitFor(() -> shown(bobs).size() == 3);
        assertEquals(List.of("[image]", "hi bob", "hello ann"), shown(bobs));
    }

    @Test
    public void scrollingUpLoadsOlderPages() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = room(bob, ann, "m0");
        // Together with the room's first message this makes 25 messages, m0 oldest to m24 newest.
        for (int i = 1; i < 25; i++) {
            NetworkService.urlServices.send_chat_message_(part(bob.access_token), part(String.valueOf(id)), part("t"),
                    part("m" + i), null, part(Post.AuthKey())).execute().body().close();
        }
        signIn(ann);
        ChatActivity chat = open(id, bob, "Unknown", false);
        RecyclerView list = chat.findViewById(R.id.recyclerChat);
        // The first page holds 20 messages; m0 to m4 are only on the older page.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        server.ErrorStatus.set(500); // the first ask for older messages fails: its spinner goes, a later scroll asks again
        assertEquals("m24", shown(chat).get(0)); // all 20 rows in view ask for the older page
        // The count returns to 20 once the failed older-page request has removed its spinner row.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Sets the test server's status back to 0, after which the next older-page request
        // succeeds.
        server.ErrorStatus.set(0);
        // Scrolling to the oldest loaded row asks for the older page again.
        list.smoothScrollToPosition(19);
        waitFor(() -> shown(chat).size() == 25);
        // shown lists newest first, so index 24 is the oldest message, m0.
        assertEquals("m0", shown(chat).get(24));
    }

    @Test
    public void aRoomOpenedOnTopLeavesTheFirstRoomItsOwn() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        Server.U cal = account("cal@test.example", "Cal", "m", 40.0, -74.0);
        int first = room(bob, ann, "hello ann");
        // Ann now has two rooms, each holding one explore message.
        int second = room(cal, ann, "hi from cal");
        signIn(ann);
        ChatActivity chat = open(first, bob, "Unknown", false);
        open(second, cal, "Unknown", false); // then the user goes back to the first room
        ((EditText) chat.findViewById(R.id.messagetext)).setText("back again");
        chat.findViewById(R.id.sendchatmessage).performClick();
        waitFor(() -> Server.rooms.get(first).msgs.size() == 2);
        // The second room still holds only its first message, so the send went to the first room.
        assertEquals(1, Server.rooms.get(second).msgs.size());
    }

    @Test
    public void aFailedSendTakesAwayItsOwnRowAfterAReplyArrived() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = room(bob, ann, "hello ann");
        signIn(ann);
        ChatActivity chat = open(id, bob, "Unknown", false);
        waitFor(() -> shown(chat).contains("hello ann"));
        // The push service is created directly and fed remote messages built by
        // MyFirebaseMessagingServiceTest.chat for this room and sender.
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(MyFirebaseMessagingServiceTest.chat(id, bob, 900, "are you there?"));
        waitFor(() -> shown(chat).get(0).equals("are you there?"));
        // The second push is built before the error is set, ready to arrive while the send is
        // pending.
        RemoteMessage next = MyFirebaseMessagingServiceTest.chat(id, bob, 901, "hello?");
        // The test server now refuses the send.
        server.ErrorStatus.set(500);
        ((EditText) chat.findViewById(R.id.messagetext)).setText("hi bob");
        chat.findViewById(R.id.sendchatmessage).performClick();
        push.onMessageReceived(next); // before the server answers
        // "hi bob" is gone although "hello?" was inserted above it, so the failed send removed its
        // own row, not whatever row sat at its old position.
        waitFor(() -> shown(chat).equals(List.of("hello?", "are you there?", "hello ann")));
    }
}
