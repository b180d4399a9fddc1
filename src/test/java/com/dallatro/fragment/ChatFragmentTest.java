/*
 * Robolectric tests of the main screen's chat tab, run against the in-memory `Server` that the
 * tests fill directly before signing in. The `room` and `explore` helpers put rooms, messages and
 * explores into `Server`'s static collections, and the user is signed in before `MainActivity` is
 * built so the tab loads that data. The first test checks the three badge counts, the two room
 * lists and each screen the tab starts. The second sends chat broadcasts and checks that the rows
 * update and that taps during the update start nothing.
 */
package com.dallatro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.activity.ChatActivity;
import com.dallatro.activity.FilterActivity;
import com.dallatro.activity.FriendsListActivity;
import com.dallatro.activity.ImageRecieveActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.NotificationActivity;
import com.dallatro.activity.TextRecieveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Server;

public class ChatFragmentTest extends AppTest {

    /**
     * Builds a room holding exactly one message of type "t" from `b`, with the message id equal to
     * the room id and a fixed timestamp. It is stored under `id`, so a second call with the same
     * id replaces the first room. `unmasked` picks the list: room 500 (false) shows in the unknown
     * list and room 501 (true) in the friends list.
     */
    private static void room(int id, Server.U a, Server.U b, boolean unmasked, String text) {
        Server.Room r = new Server.Room();
        r.id = id;
        r.a = a;
        r.b = b;
        r.unmasked = unmasked;
        Server.Msg m = new Server.Msg();
        m.id = id;
        m.from = b;
        m.type = "t";
        m.text = text;
        m.ts = 1700000000;
        r.msgs.add(m);
        Server.rooms.put(id, r);
    }

    /**
     * Ids follow insertion order, as size plus one: the first three calls get 1, 2 and 3. `type`
     * feeds the badges: the one "t" explore gives a text count of 1, and the two "i" explores give
     * an image count of 2.
     */
    private static void explore(Server.U from, Server.U to, String type) {
        Server.X x = new Server.X();
        x.id = Server.explores.size() + 1;
        x.from = from;
        x.to = to;
        x.type = type;
        Server.explores.add(x);
    }

    /**
     * Reads a view from child 0, which is the only row while each list holds a single room.
     */
    private static TextView last(RecyclerView list, int id) {
        return list.getChildAt(0).findViewById(id);
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so each call checks the screen
     * started by this click and not an earlier one.
     */
    private static void assertOpens(MainActivity a, int id, Class<?> target) {
        a.findViewById(id).performClick();
        assertEquals(target.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The three explores and the one request below become the badges "1" (text), "2" (image) and
     * "1" (notifications).
     */
    @Test
    public void chatTabShowsBadgesAndRoomsAndOpensItsScreens() {
        Server.U me = account("me@example.com", "Max", "m", 40.7, -74.0);
        Server.U bob = account("bob@example.com", "Bob", "m", 40.7, -74.0);
        Server.U eve = account("eve@example.com", "Eve", "f", 40.7, -74.0);
        room(500, me, bob, false, "who are you?");
        room(501, me, eve, true, "see you");
        explore(bob, me, "t");
        explore(bob, me, "i");
        explore(eve, me, "i");
        Server.Req q = new Server.Req();
        q.id = 9;
        q.from = eve;
        q.to = me;
        Server.requests.add(q);
        signIn(me);

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.chatfragment).performClick();
        idle();
        TextView texts = a.findViewById(R.id.txtcount);
        // The counts arrive after the tab has loaded, so the test waits until the text badge
        // becomes visible before it reads any badge.
        waitFor(() -> texts.getVisibility() == View.VISIBLE);
        assertEquals("1", texts.getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.imagecount)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.notifycount)).getText().toString());

        RecyclerView unknown = a.findViewById(R.id.recyunknownfrnd), friends = a.findViewById(R.id.friendsRecycler);
        // One row per list: the masked room 500 goes to the unknown list and the unmasked room 501
        // to the friends list.
        waitFor(() -> unknown.getChildCount() == 1 && friends.getChildCount() == 1);
        assertEquals("who are you?", ((TextView) unknown.getChildAt(0).findViewById(R.id.lastMessage)).getText().toString());
        assertEquals("Eve Tester", ((TextView) friends.getChildAt(0).findViewById(R.id.friendListFriendName)).getText().toString());
        unknown.getChildAt(0).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room id travels as a String extra, not an int.
        assertEquals("500", chat.getStringExtra("chatRoomId"));
        // The default is true, so this passes only if the extra was set to false for the masked
        // room.
        assertFalse(chat.getBooleanExtra("chatRoomUnmasked", true));
        friends.getChildAt(0).performClick();
        // Tapping the friends row opens the chat for the unmasked room 501.
        assertEquals("501", shadowOf(a).getNextStartedActivity().getStringExtra("chatRoomId"));

        assertOpens(a, R.id.btnfilter, FilterActivity.class);
        assertOpens(a, R.id.friendslist, FriendsListActivity.class);
        assertOpens(a, R.id.idnotifybtn, NotificationActivity.class);
        assertOpens(a, R.id.cehckimagepost, ImageRecieveActivity.class);
        assertOpens(a, R.id.cehcktextpost, TextRecieveActivity.class);
        // After these screens are opened, the main activity is finishing.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTextAfterAPhotoDropsTheCameraAndATapWhileUpdatingIsIgnored() {
        // Gives every data source empty media info, so that any MediaPlayer the screen creates
        // under Robolectric finds info for its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Server.U me = account("me@example.com", "Max", "m", 40.7, -74.0);
        room(500, me, account("bob@example.com", "Bob", "m", 40.7, -74.0), false, "");
        room(501, me, account("eve@example.com", "Eve", "f", 40.7, -74.0), true, "");
        // Makes each room's only message an "i" message, so both rows start with a photo as their
        // last message.
        for (Server.Room r : Server.rooms.values()) r.msgs.get(0).type = "i";
        signIn(me);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.chatfragment).performClick();
        idle();
        RecyclerView unknown = a.findViewById(R.id.recyunknownfrnd), friends = a.findViewById(R.id.friendsRecycler);
        waitFor(() -> unknown.getChildCount() == 1 && friends.getChildCount() == 1);
        // Drops the intents from setup, so the null check below sees only starts from the taps
        // after the broadcasts.
        shadowOf(a).clearNextStartedActivities();
        // `sendBroadcastSync` runs the receivers on this thread before it returns, so both rooms
        // are updating when the rows are tapped.
        for (int id = 500; id <= 501; id++)
            LocalBroadcastManager.getInstance(a).sendBroadcastSync(new Intent("com.dallatro.CHAT_ROOMS_ACTION")
                    .putExtra("chat_room_id", String.valueOf(id)).putExtra("type", "t").putExtra("text", "hi").putExtra("timestamp", "1700000001"));
        unknown.getChildAt(0).performClick();
        friends.getChildAt(0).performClick();
        // Neither tap started a screen while the rows were updating.
        assertNull(shadowOf(a).getNextStartedActivity());
        waitFor(() -> "hi".contentEquals(last(unknown, R.id.lastMessage).getText())
                && "hi".contentEquals(last(friends, R.id.friendListLastMessage).getText()));
        // Index 0 of `getCompoundDrawables` is the left drawable, so a null there shows the
        // photo's icon is gone once the last message is text.
        assertNull(last(unknown, R.id.lastMessage).getCompoundDrawables()[0]);
        assertNull(last(friends, R.id.friendListLastMessage).getCompoundDrawables()[0]);
    }
}
