/*
 * Robolectric tests of the receive filter screen. Submitting saves the chosen gender, hashtags and
 * on or off switch on the test server's user and in SessionManager, and explores sent through
 * TextRecieveActivityTest.explore, counted with received(), show which ones reach the user under
 * those settings. Reopening the screen must show the saved values, and a refused update must leave
 * the session's filter unchanged.
 */
package com.dallatro.activity;

import static com.dallatro.activity.TextRecieveActivityTest.explore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.session.SessionManager;
import com.suke.widget.SwitchButton;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Server;

public class FilterActivityTest extends AppTest {

    static long received(Server.U u) {
        // Counts every explore addressed to u, from any sender, by object identity.
        return Server.explores.stream().filter(x -> x.to == u).count();
    }

    @Test
    public void receiveFilterDecidesWhichExploresArrive() throws Exception {
        Server.U ben = account("ben@test.example", "Ben", "m", 40.0, -74.0);
        Server.U anna = account("anna@test.example", "Anna", "f", 40.01, -74.0);
        // Anna is female and Carl male, both close to Ben, so gender and hashtags decide what
        // reaches him.
        Server.U carl = account("carl@test.example", "Carl", "m", 40.01, -74.0);
        SessionManager session = signIn(ben);

        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        View loader = activity.findViewById(R.id.loaderview_filter);
        activity.findViewById(R.id.btnmale).performClick();
        ((EditText) activity.findViewById(R.id.hashtag)).setText(" #music ");
        activity.findViewById(R.id.cardbtnsubmit).performClick();
        waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals("m", ben.receiving_gender);
        assertEquals("m", session.getReceivingGender());
        assertEquals("#music", session.getReceivingHashtags());
        // Submitting also switches receiving on.
        assertTrue(session.getReceivingModeNew());

        explore(anna, "from a woman", "");
        explore(carl, "other tags", "#sports");
        // Anna is filtered out by gender and Carl's first explore by its hashtag.
        assertEquals(0, received(ben));
        explore(carl, "same tags", "#music");
        // Only the explore with a matching tag from a male sender arrives.
        assertEquals(1, received(ben));

        // A tap on the switch turns receiving off.
        SwitchButton receive = activity.findViewById(R.id.btnrecieve);
        long t = SystemClock.uptimeMillis();
        receive.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and up at the same point 50 ms apart act as one tap on the switch.
        receive.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets the switch's pending main-thread work finish before submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.cardbtnsubmit).performClick();
        // Both the server user and the session must show receiving off.
        waitFor(() -> !ben.receiving_mode_new);
        waitFor(() -> !session.getReceivingModeNew());
        explore(carl, "same tags again", "#music");
        // With receiving off, a matching explore no longer arrives and the count stays at 1.
        assertEquals(1, received(ben));

        // Reopened, the screen shows what was saved.
        FilterActivity again = Robolectric.buildActivity(FilterActivity.class).setup().get();
        assertFalse(((SwitchButton) again.findViewById(R.id.btnrecieve)).isChecked());
        assertEquals("#music", ((EditText) again.findViewById(R.id.hashtag)).getText().toString());
    }

    @Test
    public void refusedUpdateKeepsTheSavedFilter() {
        SessionManager session = signIn(account("ben@test.example", "Ben", "m", 40.0, -74.0));
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        activity.findViewById(R.id.btnfemale).performClick();
        server.ErrorStatus.set(500);
        activity.findViewById(R.id.cardbtnsubmit).performClick();
        waitFor(() -> activity.findViewById(R.id.loaderview_filter).getVisibility() == View.GONE);
        // The session keeps "b" rather than taking the female choice the server refused.
        assertEquals("b", session.getReceivingGender());
    }
}
