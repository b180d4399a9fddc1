/*
 * Drives the friends list screen against the in-process test server. The first test sets up a room
 * between two accounts, unmasks it and accepts a friend request through the app's own network
 * client. It then checks that the listed friend opens an unmasked chat room and that the list
 * screen finishes. The second test checks that no log line written while the list loads contains
 * the signed-in account's access token.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import server.Server;

public class FriendsListActivityTest extends AppTest {

    @Test
    public void aFriendOpensTheRoomWithThem() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        // All setup happens before signing in, so the list fetched on the screen's first load
        // already has the friend row. The accept below reads Server.requests.get(0), so it relies
        // on the unmask step having queued a request at index 0.
        int id = ChatActivityTest.room(bob, ann, "hello");
        NotificationActivityTest.unmask(bob, id);
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", ann.access_token);
        map.put("request_id", String.valueOf(Server.requests.get(0).id));
        map.put("request_accept", "yes");
        // The map carries the access token, the request id and "yes", and AppendAuthKey adds the
        // auth key to the same map. The call then runs synchronously, and closing the body
        // releases the response.
        Post.AppendAuthKey(map);
        NetworkService.urlServices.accept_reject_friend_(map).execute().body().close();
        signIn(ann);

        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.idflarecy);
        // The list fills asynchronously, so the test polls the adapter until it reports exactly
        // one row before reading it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = NotificationActivityTest.row(list, 0);
        assertEquals("Bob Tester", ((TextView) row.itemView.findViewById(R.id.unknownname)).getText().toString());

        row.itemView.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("chatRoomUnmasked", false));
        // Opening the room also finishes the list screen. The ChatActivity is then built from the
        // captured intent to check that it shows the room's message and the friend's name.
        assertTrue(screen.isFinishing());
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        waitFor(() -> ChatActivityTest.shown(room).contains("hello"));
        assertEquals("Bob Tester", ((TextView) room.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void loadingTheListLogsNoToken() {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        signIn(ann);
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        // The loader turning GONE marks the end of loading, so every log line from the load exists
        // before the scan.
        waitFor(() -> screen.findViewById(R.id.loaderfla).getVisibility() == View.GONE);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(ann.access_token));
    }
}
