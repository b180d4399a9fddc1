/*
 * Tests the screen where received explore texts appear as a stack of swipe cards. Helpers post
 * explores straight to the server as multipart forms, fetch the chat tab's data from chat/count
 * and leave it in the Controller application object, and send a three-event touch drag. Accepting
 * the top card creates a masked chat room and removes that explore; dragging the next card left
 * rejects it without a room. Afterwards both users see the one masked room, a new screen shows the
 * empty-state view, and back returns to MainActivity on the chat tab.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.models.chat.ChatRoomModel;
import com.dallatro.models.getpost.GetPostDataModel;
import com.dallatro.models.getpost.GetPostMainModel;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

public class TextRecieveActivityTest extends AppTest {

    /** Sends an explore to one receiver as SendActivity does: a text, or an image when text is null. */
    static void explore(Server.U from, String text, String hashtags) throws IOException {
        // With a null text, a one-colour PNG is attached as message_image and the type part is i;
        // otherwise no image is sent and the type is t.
        MultipartBody.Part image = text != null ? null : MultipartBody.Part.createFormData("message_image", "a.png",
                RequestBody.create(MediaType.parse("image/png"), ImageChangingActivityTest.png(0xFF3366CC)));
        // The fixed parts after the message are sent as given, with the auth key as the last form
        // field.
        NetworkService.urlServices.explore_(part(from.access_token), part(text == null ? "i" : "t"),
                text == null ? null : part(text), image, part("1"), part("1"), part("a"), part("60"),
                part(hashtags), part(Post.AuthKey())).execute().body().close();
    }

    static RequestBody part(String value) {
        // Each value becomes a plain multipart form field.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /** The chat tab's data for this user from chat/count, left in the Controller as ChatFragment leaves it. */
    static GetPostDataModel chatTab(Server.U u) throws IOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", u.access_token);
        Post.AppendAuthKey(map);
        // The reply is parsed with Gson into the app's own models, so the test sees the data as
        // the app would.
        GetPostDataModel data = new Gson().fromJson(NetworkService.urlServices.count_(map).execute().body().string(),
                GetPostMainModel.class).getData();
        ((Controller) RuntimeEnvironment.getApplication()).getPostDataModel = data;
        return data;
    }

    static void drag(View view, float fromX, float toX) {
        // All three events share the down time t and the same y; the move jumps straight to the
        // end x, making one horizontal gesture over 100 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void acceptAndRejectTextCards() throws Exception {
        Server.U anna = account("anna@test.example", "Anna", "f", 40.0, -74.0);
        Server.U ben = account("ben@test.example", "Ben", "m", 40.01, -74.0);
        explore(anna, "hello there", "");
        explore(anna, "second note", "");
        signIn(ben);
        chatTab(ben);

        TextRecieveActivity activity = Robolectric.buildActivity(TextRecieveActivity.class).setup().get();
        ViewGroup cards = activity.findViewById(R.id.swipeView);
        // Cards load from the server asynchronously; two explores give two children.
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.nopist).getVisibility());
        // The first card sent is the top one, the last child.
        assertEquals("hello there", ((TextView) cards.getChildAt(1).findViewById(R.id.posttxt)).getText().toString());

        activity.findViewById(R.id.acceptbtn).performClick();
        // Acceptance is complete once the server holds one room and has dropped the accepted
        // explore.
        waitFor(() -> Server.rooms.size() == 1 && Server.explores.size() == 1);
        // A drag to the left swipes the next card out: rejected, no room.
        drag(cards, cards.getWidth() - 10, 10);
        waitFor(() -> Server.explores.isEmpty());
        assertEquals(0, cards.getChildCount());
        assertEquals(1, Server.rooms.size());

        // The masked room is in both users' chat tab; nothing is left to receive.
        for (Server.U u : new Server.U[]{anna, ben}) {
            List<ChatRoomModel> rooms = chatTab(u).getChatRooms();
            assertEquals(1, rooms.size());
            assertFalse(rooms.get(0).isUnmasked());
        }
        // The new screen has nothing to load, since both explores are gone from the server.
        TextRecieveActivity again = Robolectric.buildActivity(TextRecieveActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.nopist).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.swipeView)).getChildCount());

        // Back opens MainActivity and asks for the chat fragment.
        again.findViewById(R.id.textbackbtn).performClick();
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ChatFragment", main.getStringExtra("fragment"));
    }
}
