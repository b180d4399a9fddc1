/*
 * Drives the name-changing screen, opened from the settings tab, against the in-process server in
 * package server. Blank first or last names are rejected in their field errors and the screen
 * stays open. A valid pair is saved to the server account, the session and the settings header. A
 * 500 reply hides the loader and keeps the screen open.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.SettingsFragmentTest;
import com.dallatro.session.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NameChangingActivityTest extends AppTest {

    @Test
    public void newNameIsSavedAndShownInSettings() {
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.0, -74.0);
        SessionManager session = signIn(u);
        ActivityController<MainActivity> main = SettingsFragmentTest.openSettings();
        // The activity is built from the intent that the settings card click started, so it gets
        // the same extras the app passes; the first-name field must already hold the signed-in
        // name.
        Activity a = Robolectric.buildActivity(NameChangingActivity.class, SettingsFragmentTest.click(main.get(), R.id.cardbtnname)).setup().get();
        EditText first = a.findViewById(R.id.newnameedt), last = a.findViewById(R.id.newlnameedt);
        assertEquals("Ann", first.getText().toString());

        // A lone space must still count as a missing first name.
        first.setText(" ");
        a.findViewById(R.id.cardbtnsavename).performClick();
        assertEquals(a.getString(R.string.enter_firstname), first.getError());
        first.setText("Anna");
        last.setText("");
        a.findViewById(R.id.cardbtnsavename).performClick();
        assertEquals(a.getString(R.string.enter_lastname), last.getError());
        assertFalse(a.isFinishing());

        last.setText("Smith");
        a.findViewById(R.id.cardbtnsavename).performClick();
        // The save finishes asynchronously; the activity finishing shows that the server reply
        // arrived and was applied.
        waitFor(a::isFinishing);
        // u is the server's own record, so this shows the server stored the name; the session map
        // shows that the local copy changed too.
        assertEquals("Anna", u.first_name);
        assertEquals("Smith", session.getUserDetails().get("last_name"));
        // Pause and resume give the settings tab its chance to refresh from the session before the
        // header is read.
        main.pause().resume();
        assertEquals("Anna", ((TextView) main.get().findViewById(R.id.username)).getText().toString());
        assertEquals("Smith", ((TextView) main.get().findViewById(R.id.userlname)).getText().toString());
    }

    @Test
    public void serverErrorHidesTheLoader() {
        signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity a = Robolectric.buildActivity(NameChangingActivity.class).setup().get();
        // From here every server call answers 500. Only the first name is typed because the last
        // name needs no typing for validation to pass.
        server.ErrorStatus.set(500);
        ((EditText) a.findViewById(R.id.newnameedt)).setText("Anna");
        a.findViewById(R.id.cardbtnsavename).performClick();
        // The loader going back to GONE is the sign that the failed reply was handled; the
        // activity must not finish.
        waitFor(() -> a.findViewById(R.id.loader_view).getVisibility() == View.GONE);
        assertFalse(a.isFinishing());
    }
}
