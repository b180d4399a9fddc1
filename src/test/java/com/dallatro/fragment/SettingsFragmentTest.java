/*
 * Robolectric tests of the settings page, shown both inside `MainActivity` and as
 * `SettingsActivity`. `openSettings` starts the main screen on that page, `click` taps a card and
 * returns the intent it started, and `text` reads a label. The tests cover the user's details and
 * image, the screen each card opens, and logout: inside `MainActivity` logout needs a confirmation
 * dialog, while in `SettingsActivity` the tap logs out at once.
 */
package com.dallatro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.activity.EmailChangingActivity;
import com.dallatro.activity.ImageChangingActivity;
import com.dallatro.activity.ImageChangingActivityTest;
import com.dallatro.activity.LoginSingupActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.NameChangingActivity;
import com.dallatro.activity.PasswordChangingActivity;
import com.dallatro.activity.SettingsActivity;
import com.dallatro.activity.StaticPageActivity;
import com.dallatro.session.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SettingsFragmentTest extends AppTest {

    /** The main screen on its settings page, as the profile tab pushes it. */
    public static ActivityController<MainActivity> openSettings() {
        // The "fragment" extra names the page that `MainActivity` opens with, here
        // `SettingsFragment` instead of the profile.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", "SettingsFragment");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i).setup();
        idle();
        return c;
    }

    /** Clicks a settings card and returns the screen it starts. */
    public static Intent click(Activity main, int card) {
        main.findViewById(card).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensEachSetting() {
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.0, -74.0);
        // Stores the picture on the server under the path that the user record points to, so the
        // settings page has an image to load.
        server.Server.images.put("images/ann.png", ImageChangingActivityTest.png(0xFF0000FF));
        u.image = "images/ann.png";
        signIn(u);
        Activity main = openSettings().get();
        ImageChangingActivityTest.loaded(main.findViewById(R.id.profile_image));
        assertEquals("Ann", text(main, R.id.username));
        // The last name "Tester" comes from `account`, which was not given one.
        assertEquals("Tester", text(main, R.id.userlname));
        assertEquals("ann@example.com", text(main, R.id.useremail));

        assertEquals(NameChangingActivity.class.getName(), click(main, R.id.cardbtnname).getComponent().getClassName());
        assertEquals(EmailChangingActivity.class.getName(), click(main, R.id.cardbtnemail).getComponent().getClassName());
        assertEquals(PasswordChangingActivity.class.getName(), click(main, R.id.cardbtnpassword).getComponent().getClassName());
        assertEquals(ImageChangingActivity.class.getName(), click(main, R.id.cardbtnimage).getComponent().getClassName());
        // Terms and conditions open the static page screen, with the "staticpage" extra set to
        // "terms".
        Intent terms = click(main, R.id.cardbtntermsandcondtion);
        assertEquals(StaticPageActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms", terms.getStringExtra("staticpage"));
    }

    @Test
    public void logoutEmptiesTheSessionAndOpensLogin() {
        SessionManager session = signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity main = openSettings().get();
        // Logout here asks first, and nothing happens until the dialog's positive button is
        // clicked.
        main.findViewById(R.id.cardbtnlogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertNull(session.getAccessToken());
        assertTrue(session.getUserDetails().isEmpty());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSingupActivity.class.getName(), login.getComponent().getClassName());
        // `FLAG_ACTIVITY_CLEAR_TASK` must be set on the login intent, so the screens behind it are
        // cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsScreenLogoutEmptiesTheSession() {
        SessionManager session = signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // No dialog is answered here: on this screen the tap alone empties the session and starts
        // the login screen.
        a.findViewById(R.id.cardbtnlogout).performClick();
        assertNull(session.getAccessToken());
        assertEquals(LoginSingupActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
