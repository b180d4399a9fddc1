/*
 * Robolectric tests of the email change screen reached from settings. A malformed address is
 * refused on the spot, an address already used by another account gets the server's
 * ERROR_ALREADY_EXIST message, and a free address is saved on the server and in FirebaseAuth,
 * after which the session is cleared and the login screen started. A server error only hides the
 * loader and leaves the session's email as it was.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.SettingsFragmentTest;
import com.dallatro.services.ErrorCodes;
import com.dallatro.session.SessionManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EmailChangingActivityTest extends AppTest {

    @Test
    public void newEmailIsSavedAndTheUserLoggedOut() {
        // Bob's address exists, so trying it later must be refused by the server.
        account("bob@example.com", "Bob", "m", 40.0, -74.0);
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.0, -74.0);
        SessionManager session = signIn(u);
        Activity main = SettingsFragmentTest.openSettings().get();
        // The screen is opened with the exact intent the settings email button starts.
        Activity a = Robolectric.buildActivity(EmailChangingActivity.class, SettingsFragmentTest.click(main, R.id.cardbtnemail)).setup().get();
        EditText email = a.findViewById(R.id.newemail);
        assertEquals("ann@example.com", email.getText().toString());

        email.setText("ann@example");
        a.findViewById(R.id.cardbtnsaveemail).performClick();
        // This error is set with no waitFor, so the check happens before any request.
        assertEquals(a.getString(R.string.error_invalid_name), email.getError());
        email.setText("bob@example.com");
        a.findViewById(R.id.cardbtnsaveemail).performClick();
        // The duplicate is only detected by the server, so the test waits for the reply.
        waitFor(() -> email.getError() != null);
        assertEquals(ErrorCodes.MESSAGES.get(ErrorCodes.ERROR_ALREADY_EXIST), email.getError());

        email.setText("ann@new.example");
        a.findViewById(R.id.cardbtnsaveemail).performClick();
        // A cleared access token shows the user was logged out.
        waitFor(() -> session.getAccessToken() == null);
        assertEquals("ann@new.example", u.email);
        // Signing in to Firebase with the new address and the shared test password works, so the
        // Firebase account changed too.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@new.example", PASSWORD).isSuccessful());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSingupActivity.class.getName(), login.getComponent().getClassName());
        // Logging out removed the email from the session's user details.
        assertNull(session.getUserDetails().get("email"));
    }

    @Test
    public void serverErrorHidesTheLoader() {
        signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        // Opened with no extras; the current address comes from the signed-in session.
        Activity a = Robolectric.buildActivity(EmailChangingActivity.class).setup().get();
        server.ErrorStatus.set(500);
        ((EditText) a.findViewById(R.id.newemail)).setText("ann@new.example");
        a.findViewById(R.id.cardbtnsaveemail).performClick();
        waitFor(() -> a.findViewById(R.id.loader_view).getVisibility() == View.GONE);
        // The refused change leaves the old email in the session.
        assertEquals("ann@example.com", new SessionManager(a).getUserDetails().get("email"));
    }
}
