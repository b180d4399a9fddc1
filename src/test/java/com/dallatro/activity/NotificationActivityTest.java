/*
 * Checks the friend-request list. Each request comes from a chat partner who spent one credit to
 * unmask the room, and the signed-in receiver sees one row per request. Rejecting removes the row
 * and the server request and keeps the room masked. Accepting unmasks the room, clears the request
 * and opens the main screen aimed at that room. Helpers unmask rooms straight through the network
 * service and lay out the RecyclerView so its rows exist. Further cases cover two rejections in
 * flight at once and an HTTP error that leaves everything as it was.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Server;

public class NotificationActivityTest extends AppTest {

    /** u reveals its identity in the room with one credit, as the room options do: a friend request. */
    static void unmask(Server.U u, int room) throws Exception {
        // Exactly one credit covers the unmask, so the server records the request instead of
        // refusing it.
        u.credits = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", u.access_token);
        map.put("chat_room_id", String.valueOf(room));
        // Post adds the app's auth key to the same map, and the server expects it next to the
        // user's token.
        Post.AppendAuthKey(map);
        // The body is closed so the connection is released; the reply content is not checked.
        NetworkService.urlServices.unmask_chat_room_(map).execute().body().close();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 720 by 1000; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void acceptOpensTheUnmaskedRoomAndRejectDropsTheRequest() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        Server.U cid = account("cid@test.example", "Cid", "m", 40.0, -74.0);
        int annRoom = ChatActivityTest.room(ann, bob, "hi");
        int cidRoom = ChatActivityTest.room(cid, bob, "yo");
        unmask(ann, annRoom);
        unmask(cid, cidRoom);
        signIn(bob);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.idrecynotify);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The request made second sits at position 1, so rows keep the order in which the requests
        // were made; the name shows with the helper's last name.
        assertEquals("Cid Tester", ((TextView) row(list, 1).itemView.findViewById(R.id.idtxtvnotifriendname)).getText().toString());

        row(list, 1).itemView.findViewById(R.id.idfrndrejectbtn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Request rejected", ShadowToast.getTextOfLatestToast());
        // Rejecting deletes the server request but leaves the room masked.
        assertEquals(1, Server.requests.size());
        assertEquals(false, Server.rooms.get(cidRoom).unmasked);

        row(list, 0).itemView.findViewById(R.id.idfrndaccptbtn).performClick();
        // Accepting starts MainActivity only after the server reply, hence the wait for a started
        // activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(String.valueOf(annRoom), tab.getStringExtra("targetChatRoomId"));
        assertEquals("Ann Tester", tab.getStringExtra("targetChatRoomSenderName"));
        // The sender image is served by the local test server, hence the loopback host.
        assertTrue(tab.getStringExtra("targetChatRoomSenderImage").startsWith("http://127.0.0.1:"));
        assertTrue(tab.getBooleanExtra("targetChatRoomUnmasked", false));
        assertTrue(Server.rooms.get(annRoom).unmasked);
        assertEquals(0, Server.requests.size());
    }

    @Test
    public void twoRowsAnsweredBeforeTheFirstReplyBothGo() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        Server.U cid = account("cid@test.example", "Cid", "m", 40.0, -74.0);
        unmask(ann, ChatActivityTest.room(ann, bob, "hi"));
        unmask(cid, ChatActivityTest.room(cid, bob, "yo"));
        signIn(bob);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.idrecynotify);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.findViewById(R.id.idfrndrejectbtn).performClick();
        while (Server.requests.size() == 2) Thread.sleep(10);
        Thread.sleep(200);
        row(list, 1).itemView.findViewById(R.id.idfrndrejectbtn).performClick();
        // A count of zero shows that each reply removed its own row, even though the list changed
        // between the click and the reply.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, Server.requests.size());
    }

    @Test
    public void anHttpErrorKeepsTheScreenAndItsRequests() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        unmask(ann, ChatActivityTest.room(ann, bob, "hi"));
        signIn(bob);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.idrecynotify);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Every later server call now fails with 500.
        server.ErrorStatus.set(500);
        row(list, 0).itemView.findViewById(R.id.idfrndrejectbtn).performClick();
        // A second screen opened now loads from the failing server and so shows no rows.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Fifty rounds of idling, 10 ms apart, give both failed calls time to return, because no
        // visible change signals the end.
        for (int i = 0; i < 50; i++, Thread.sleep(10)) idle();
        // The failed rejection keeps its row on the first screen and its request on the server.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.idrecynotify)).getAdapter().getItemCount());
        assertEquals(1, Server.requests.size());
    }
}
