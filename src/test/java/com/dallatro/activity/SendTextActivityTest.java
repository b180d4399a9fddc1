/*
 * Follows an explore text from the writing screen through the send screen to the server. Empty
 * text is refused with a toast. Otherwise the trimmed text goes to SendActivity in the "text"
 * extra, where gender, count and radius are set before sending. The server must store one explore
 * for each matching receiver, which here means the men within ten miles. A 500 reply keeps the
 * send screen open with the loader hidden.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallatro.AppTest;
import com.dallatro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Server;

public class SendTextActivityTest extends AppTest {

    @Test
    public void textExploreReachesMatchingUsersOnly() {
        signIn(account("me@x.com", "Me", "f", 40.0, -75.0));
        Server.U near = account("near@x.com", "Near", "m", 40.05, -75.0);   // ~3.5 miles
        // A shift of 0.05 degrees of longitude at latitude 40 is about 2.6 miles, inside the
        // radius.
        Server.U near2 = account("near2@x.com", "Near2", "m", 40.0, -75.05);
        // This user is at the same spot as the first man but is female, so only the gender choice
        // leaves her out.
        Server.U woman = account("woman@x.com", "Woman", "f", 40.05, -75.0);
        Server.U far = account("far@x.com", "Far", "m", 40.5, -75.0);      // ~35 miles

        SendTextActivity write = Robolectric.buildActivity(SendTextActivity.class).setup().get();
        write.findViewById(R.id.btnsendtext).performClick();
        assertEquals("Please Write Something", ShadowToast.getTextOfLatestToast());
        // An empty field must not start the next screen.
        assertNull(shadowOf(write).getNextStartedActivity());
        ((android.widget.EditText) write.findViewById(R.id.gettxt)).setText("  hello nearby  ");
        write.findViewById(R.id.btnsendtext).performClick();
        Intent next = shadowOf(write).getNextStartedActivity();
        // Spaces around the text are trimmed before it is passed on.
        assertEquals("hello nearby", next.getStringExtra("text"));

        SendActivity send = Robolectric.buildActivity(SendActivity.class, next).setup().get();
        // Men are picked, the relbraodcast view is clicked and the number picker is raised twice;
        // the picker value is not read back here.
        send.findViewById(R.id.btnmale).performClick();
        send.findViewById(R.id.relbraodcast).performClick();
        send.findViewById(R.id.numbeerpicker).findViewById(com.travijuu.numberpicker.library.R.id.increment).performClick();
        send.findViewById(R.id.numbeerpicker).findViewById(com.travijuu.numberpicker.library.R.id.increment).performClick();
        ((android.widget.SeekBar) send.findViewById(R.id.materialSeekBar)).setProgress(10);
        // The label follows the seek bar value directly: progress 10 reads as 10 miles.
        assertEquals("10 miles", ((android.widget.TextView) send.findViewById(R.id.txtmiles)).getText().toString());
        send.findViewById(R.id.btnsendimagetext).performClick();
        waitFor(() -> send.isFinishing());

        Intent main = shadowOf(send).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Your explore message was sent successfully", main.getStringExtra("makeText"));
        // Exactly two explores are stored; the woman and the user about 35 miles away get none.
        assertEquals(2, Server.explores.size());
        for (Server.X x : Server.explores) {
            assertEquals("hello nearby", x.text);
            // Identity comparison works because Server.U objects are the server's own records;
            // each explore must go to one of the two nearby men.
            assertEquals(true, x.to == near || x.to == near2);
        }
    }

    @Test
    public void refusedTextPostLeavesTheScreenOpen() {
        signIn(account("me@x.com", "Me", "f", 40.0, -75.0));
        SendActivity send = Robolectric.buildActivity(SendActivity.class, new Intent().putExtra("text", "hello")).setup().get();
        server.ErrorStatus.set(500);
        send.findViewById(R.id.btnsendimagetext).performClick();
        waitFor(() -> send.findViewById(R.id.loader_view).getVisibility() == View.GONE);
        assertFalse(send.isFinishing());
    }
}
