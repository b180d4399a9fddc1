/*
 * Checks the received-images screen, which shows explore image cards in a swipe stack. The sender
 * posts two explores, then the receiver signs in and opens the chat tab before the screen is
 * built. Rejecting a card removes one explore, creates no room and leaves the screen open.
 * Accepting the other removes the last explore, creates a room whose first message has type "i",
 * and closes the screen only after a delay. A fresh screen with nothing left shows its empty view.
 */
package com.dallatro.activity;

import static com.dallatro.activity.TextRecieveActivityTest.chatTab;
import static com.dallatro.activity.TextRecieveActivityTest.explore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRecieveActivityTest extends AppTest {

    @Test
    public void rejectThenAcceptImageCardsClosesTheScreen() throws Exception {
        Server.U anna = account("anna@test.example", "Anna", "f", 40.0, -74.0);
        Server.U ben = account("ben@test.example", "Ben", "m", 40.01, -74.0);
        // Both explores are sent before the receiver signs in, so both cards exist when the screen
        // first loads and the wait for two children can succeed.
        explore(anna, null, "");
        explore(anna, null, "");
        signIn(ben);
        chatTab(ben);

        ImageRecieveActivity activity = Robolectric.buildActivity(ImageRecieveActivity.class).setup().get();
        ViewGroup cards = activity.findViewById(R.id.swipeView);
        waitFor(() -> cards.getChildCount() == 2);
        // Each card shows the sent picture, loaded from the image host, and its date.
        ImageView picture = cards.getChildAt(1).findViewById(R.id.postimages);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF3366CC, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        // The date text only has to be non-empty; its format is not checked.
        assertFalse(((TextView) cards.getChildAt(1).findViewById(R.id.timedate)).getText().toString().isEmpty());

        activity.findViewById(R.id.rejectbtn).performClick();
        waitFor(() -> Server.explores.size() == 1);
        // Four seconds of clock after the reject show that no delayed close follows a rejection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.isFinishing());
        assertTrue(Server.rooms.isEmpty());

        activity.findViewById(R.id.acceptbtn).performClick();
        waitFor(() -> Server.explores.isEmpty() && Server.rooms.size() == 1);
        Server.Room room = Server.rooms.values().iterator().next();
        assertEquals("i", room.msgs.get(0).type);
        // The sender's chat tab lists exactly one room after the accept.
        assertEquals(1, chatTab(anna).getChatRooms().size());
        assertFalse(activity.isFinishing());
        // The screen is still open right after the accept and is finishing three clock-seconds
        // later, so the close is delayed rather than immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());

        chatTab(ben);
        ImageRecieveActivity empty = Robolectric.buildActivity(ImageRecieveActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nopist).getVisibility());
    }
}
