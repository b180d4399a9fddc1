/*
 * Robolectric test of the profile tab, which `MainActivity` shows first. It seeds a signed-in user
 * with 4 credits, checks the name and credit labels, and checks that the settings button swaps in
 * `SettingsFragment`.
 */
package com.dallatro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileFragmentTest extends AppTest {

    /**
     * Calls `idle` first so pending fragment transactions are committed before the fragment in
     * `rootLayout` is looked up.
     */
    private static Fragment current(MainActivity a) {
        idle();
        return a.getFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void profileShowsTheUserAndOpensSettings() {
        // `signIn` returns the session, and the 4 credits added to it appear as "Credits: 4".
        signIn(account("ann@example.com", "Ann", "f", 40.7, -74.0)).addUserCreditsNew(4);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(a) instanceof ProfileFragment);
        assertEquals("Ann Tester", ((TextView) a.findViewById(R.id.profilename)).getText().toString());
        assertEquals("Credits: 4", ((TextView) a.findViewById(R.id.profilecredits)).getText().toString());

        a.findViewById(R.id.btnsettings).performClick();
        assertTrue(current(a) instanceof SettingsFragment);
    }
}
