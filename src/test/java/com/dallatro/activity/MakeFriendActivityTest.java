/*
 * Covers the chat room options screen, which is opened from a room's options button. With no
 * credits, revealing identity slides up a purchase panel instead of sending a request, and a
 * bought credit is then spent on a friend request to the other account. A 500 status shows an
 * error toast and keeps the screen open. Nickname, report and delete each reach the server, and
 * nickname and delete return to the chat tab.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.dallatro.AppTest;
import com.dallatro.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

public class MakeFriendActivityTest extends AppTest {

    /** The room's options, opened from its header. */
    static MakeFriendActivity options(int id, Server.U other) {
        ChatActivity chat = ChatActivityTest.open(id, other, "Unknown", false);
        chat.findViewById(R.id.options).performClick();
        // The options screen is built from the exact intent that the chat screen started, so it
        // gets whatever extras ChatActivity passes.
        return Robolectric.buildActivity(MakeFriendActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    /** Presses the latest dialog's positive button. */
    static AlertDialog ok() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is returned so that callers can read its fields after the click.
        return dialog;
    }

    @Test
    public void revealIdentityCostsACreditAndBuysCreditsWhenNoneAreLeft() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = ChatActivityTest.room(bob, ann, "hello");
        signIn(ann);
        MakeFriendActivity options = options(id, bob);

        options.findViewById(R.id.idmkfshowidcard).performClick();
        // Confirming with 0 credits shows a toast and slides up the purchase panel, and no request
        // reaches the server.
        ok();
        SlidingUpPanelLayout panel = options.findViewById(R.id.sliding_layout);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Sixty 16 ms steps cover about 0.96 s of clock, with computeScroll after each so the
        // panel reaches EXPANDED.
        for (int frame = 0; frame < 60; frame++) { // the host draws frames while the panel slides up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertEquals(0, Server.requests.size());
        // With no purchase token set yet, the first payment is cancelled.
        options.findViewById(R.id.btnPay).performClick();
        waitFor(() -> "Purchase cancelled".equals(ShadowToast.getTextOfLatestToast()));

        BillingClient.testPurchaseToken = "paid-1";
        options.findViewById(R.id.btnPay).performClick();
        // The account's credits and the on-screen counter update separately, so the test waits for
        // each in turn.
        waitFor(() -> ann.credits == 1);
        waitFor(() -> "1".contentEquals(((TextView) options.findViewById(R.id.creditCounter)).getText()));

        // The second reveal spends the bought credit: exactly one request, addressed to the other
        // account, and the credits back at 0.
        options.findViewById(R.id.idmkfshowidcard).performClick();
        ok();
        // The server holds the request before its reply reaches the app, so wait for the reply.
        waitFor(() -> "Friend request sent!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Server.requests.size());
        assertEquals(bob, Server.requests.get(0).to);
        assertEquals(0, ann.credits);
    }

    @Test
    public void anHttpErrorStatusTellsTheUserAndKeepsTheScreen() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = ChatActivityTest.room(bob, ann, "hello");
        signIn(ann);
        MakeFriendActivity options = options(id, bob);

        server.ErrorStatus.set(500);
        options.findViewById(R.id.idmkfshowidcard).performClick();
        ok();
        waitFor(() -> "Unknown error occurred, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, options.isFinishing());
    }

    @Test
    public void nicknameReportAndDelete() throws Exception {
        Server.U ann = account("ann@test.example", "Ann", "f", 40.0, -74.0);
        Server.U bob = account("bob@test.example", "Bob", "m", 40.0, -74.0);
        int id = ChatActivityTest.room(bob, ann, "hello");
        signIn(ann);
        MakeFriendActivity options = options(id, bob);

        options.findViewById(R.id.idmkfsetnamecard).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.userNicknameET)).setText("Mystery");
        ok();
        waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        Intent tab = shadowOf(options).getNextStartedActivity();
        assertEquals("ChatFragment", tab.getStringExtra("moveTo"));
        assertEquals("Mystery", tab.getStringExtra("targetChatRoomSenderName"));
        // The nickname is stored on the room under the signed-in account's id, and the chat tab is
        // reopened with it as the sender name.
        assertEquals("Mystery", Server.rooms.get(id).nick.get(ann.id));

        options.findViewById(R.id.idmkfreportcard).performClick();
        EditText reason = ShadowDialog.getLatestDialog().findViewById(R.id.reportUserDialog);
        ok();
        // Confirming with an empty reason only sets an error on the field. The second confirm,
        // after text is entered, sends the report.
        assertEquals("Please enter reason", reason.getError().toString());
        reason.setText("rude");
        ok();
        waitFor(() -> Server.reports.size() == 1);
        assertEquals("rude", Server.reports.get(0).reason);

        options.findViewById(R.id.idmkfdeleteRequest).performClick();
        ok();
        waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        tab = shadowOf(options).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("ChatFragment", tab.getStringExtra("moveTo"));
        // Delete removes the room from the server and goes back to MainActivity with the chat tab
        // chosen.
        assertEquals(null, Server.rooms.get(id));
    }
}
