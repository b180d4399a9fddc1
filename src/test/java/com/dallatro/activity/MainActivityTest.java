/*
 * Tests the main screen. start builds it from an optional intent, text reads a TextView, and
 * settle steps the sliding panel's animation. The tests cover the credits panel: the counter is
 * held between 1 and 10, each credit costs $0.99, and BillingClient.testPurchaseToken decides
 * between a cancelled and a paid purchase. They also cover sending a known GPS fix to the session
 * and server, asking for GPS when the provider is off, and intent extras that choose the shown
 * fragment, open a chat room and show a toast.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.ChatFragment;
import com.dallatro.fragment.SendExploreFragment;
import com.dallatro.fragment.SettingsFragment;
import com.dallatro.session.SessionManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs animation frames until the panel has slid into the state. */
    static void settle(MainActivity a, PanelState state) {
        // Each step advances 50 ms of clock and calls computeScroll as a drawn frame would, so the
        // slide moves on. It stops once the panel reports the wanted state.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            a.mLayout.computeScroll();
            return a.mLayout.getPanelState() == state;
        });
    }

    @Test
    public void creditsPanelChoosesOneToTenAndAddsAPaidPurchase() {
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.7, -74.0);
        signIn(u);
        MainActivity a = start(null);
        a.findViewById(R.id.btnbuycredits).performClick();
        settle(a, PanelState.EXPANDED);

        // Subtracting first leaves 1, so the counter does not go below 1. Twelve adds stop at 10,
        // and 10 × $0.99 = $9.90.
        a.findViewById(R.id.subtract).performClick();
        assertEquals("1", text(a, R.id.counter));
        assertEquals("$0.99", text(a, R.id.amount));
        for (int i = 0; i < 12; i++) a.findViewById(R.id.add).performClick();
        assertEquals("10", text(a, R.id.counter));
        assertEquals("$9.90", text(a, R.id.amount));

        // No purchase token is set yet, so this payment ends as cancelled and the account keeps 0
        // credits.
        a.findViewById(R.id.btnPay).performClick();
        idle();
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, u.credits);

        // Seven subtractions from 10 leave 3 credits, and 3 × $0.99 = $2.97.
        for (int i = 0; i < 7; i++) a.findViewById(R.id.subtract).performClick();
        assertEquals("$2.97", text(a, R.id.amount));
        BillingClient.testPurchaseToken = "token-3";
        a.findViewById(R.id.btnPay).performClick();
        // Credits are added through the server, so the test waits for the on-screen counter before
        // checking the account.
        waitFor(() -> "3".equals(text(a, R.id.creditCounter)));
        assertEquals(3, u.credits);
        assertEquals("3 credits were successfully added to your account.", ShadowToast.getTextOfLatestToast());
        // After a paid purchase the panel must collapse again.
        settle(a, PanelState.COLLAPSED);
    }

    @Test
    public void sendsTheLocationWhenFarAndAsksForGpsWhenOff() {
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.7, -74.0);
        signIn(u);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, an enabled GPS provider and a last-known fix at 41.5, -74.0 are all set
        // before start, so the screen finds the fix when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.5);
        here.setLongitude(-74.0);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        start(null);
        // The session keeps the latitude as the string "41.5", and the server account's lat must
        // match it.
        waitFor(() -> "41.5".equals(new SessionManager(app).getLatitude()));
        assertEquals(41.5, u.lat, 0);

        // The second start sees the provider disabled. idle runs the posted work, after which the
        // toast is shown and location settings is opened for a result.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity a = start(null);
        idle();
        assertEquals("Please enable GPS", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void extrasOpenTheNamedTabRoomAndToast() {
        signIn(account("ann@example.com", "Ann", "f", 40.7, -74.0));
        Application app = RuntimeEnvironment.getApplication();
        // When "fragment" and "moveTo" are both given, the moveTo target is what ends up in
        // rootLayout: ProfileFragment is named, but SettingsFragment is shown.
        MainActivity a = start(new Intent(app, MainActivity.class).putExtra("fragment", "ProfileFragment")
                .putExtra("moveTo", "SettingsFragment").putExtra("makeText", "Message sent"));
        assertTrue(a.getFragmentManager().findFragmentById(R.id.rootLayout) instanceof SettingsFragment);
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        a = start(new Intent(app, MainActivity.class).putExtra("fragment", "SendExploreFragment"));
        assertTrue(a.getFragmentManager().findFragmentById(R.id.rootLayout) instanceof SendExploreFragment);

        // With moveTo set to ChatFragment plus target room extras, the chat tab is shown and a
        // ChatActivity is started. It carries the room id, the sender name and the unmasked flag.
        // Reading the flag with a default of true proves that false was actually passed on.
        a = start(new Intent(app, MainActivity.class).putExtra("fragment", "ProfileFragment").putExtra("moveTo", "ChatFragment")
                .putExtra("targetChatRoomId", "7").putExtra("targetChatRoomSenderId", "3")
                .putExtra("targetChatRoomSenderName", "Bob").putExtra("targetChatRoomUnmasked", false));
        assertTrue(a.getFragmentManager().findFragmentById(R.id.rootLayout) instanceof ChatFragment);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("chatRoomId"));
        assertEquals("Bob", chat.getStringExtra("senderName"));
        assertFalse(chat.getBooleanExtra("chatRoomUnmasked", true));
    }
}
