/*
 * Drives the login and sign-up screen against the test server and the test Firebase classes. open
 * builds the screen, logIn fills email and password and presses login, forgot runs the
 * forgot-password dialog, and reply reads a result dialog's title and message. The tests cover
 * several paths: • a successful login that starts main, saves the access token and sends the
 * Firebase token • field and wrong-password errors • the not-activated route to email verification
 * • password reset replies • Facebook login fed from the facebook.profile system property •
 * failures, which must hide the loader and toast a fixed message
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.session.SessionManager;
import com.google.firebase.auth.FirebaseAccounts;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

public class LoginTest extends AppTest {

    /**
     * setup() runs the create, start and resume steps, so the views are ready to be filled.
     */
    static LoginSingupActivity open() {
        return Robolectric.buildActivity(LoginSingupActivity.class).setup().get();
    }

    static void logIn(LoginSingupActivity a, String email, String password) {
        ((EditText) a.findViewById(R.id.email)).setText(email);
        ((EditText) a.findViewById(R.id.pass)).setText(password);
        a.findViewById(R.id.ls_cd_login_btn).performClick();
    }

    @Test
    public void logInOpensMainAndSendsToken() {
        Server.U u = account("ann@x.com", "Ann", "f", 40.0, -75.0);
        LoginSingupActivity a = open();
        logIn(a, "ann@x.com", PASSWORD);
        // The Firebase token can reach the server apart from the next activity starting, so the
        // wait covers both before anything is asserted.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null && u.firebase_token != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), u.firebase_token);
        assertEquals(u.access_token, new SessionManager(RuntimeEnvironment.getApplication()).getAccessToken());
    }

    @Test
    public void logInErrors() {
        Server.U u = account("ann@x.com", "Ann", "f", 40.0, -75.0);
        LoginSingupActivity a = open();
        EditText email = a.findViewById(R.id.email), pass = a.findViewById(R.id.pass);
        // A malformed email fails validation on the screen, so its error can be checked at once.
        // The wrong password below needs a server reply, hence the waitFor.
        logIn(a, "ann@", PASSWORD);
        assertEquals(a.getString(R.string.error_invalid_name), email.getError().toString());
        logIn(a, "ann@x.com", "wrong12");
        waitFor(() -> pass.getError() != null);
        assertEquals("Email or password is incorrect", pass.getError().toString());
        // getNextStartedActivity also consumes the intent. A null here means neither failed
        // attempt left the screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Not yet activated: on to the verification screen with the email.
        u.activated = false;
        logIn(a, "ann@x.com", PASSWORD);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@x.com", next.getStringExtra("email"));
    }

    static AlertDialog forgot(LoginSingupActivity a, String email) {
        a.findViewById(R.id.lsbtnforgotpasswrd).performClick();
        // The dialog is read back straight away, so the forgot button must show it synchronously.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.inputemail)).setText(email);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return d;
    }

    static String reply(Dialog d) {
        // Joins the title and message with ": ". While both are still empty the result is ": ",
        // whose length is 2, which is why callers wait for a length above 2.
        return ((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) d.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void forgotPassword() {
        account("ann@x.com", "Ann", "f", 40.0, -75.0);
        LoginSingupActivity a = open();
        // Empty and malformed emails are rejected inside the dialog, which stays shown. The second
        // case edits the text and presses the same positive button again.
        AlertDialog d = forgot(a, "");
        assertEquals(a.getString(R.string.error_no_name), ((EditText) d.findViewById(R.id.inputemail)).getError().toString());
        ((EditText) d.findViewById(R.id.inputemail)).setText("ann@x");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter correct email address", ((EditText) d.findViewById(R.id.inputemail)).getError().toString());
        assertTrue(d.isShowing());
        d.dismiss();

        forgot(a, "ann@x.com");
        waitFor(() -> reply(ShadowDialog.getLatestDialog()).length() > 2);
        assertEquals("Check your email!: We've sent you instructions on how to change your password.", reply(ShadowDialog.getLatestDialog()));

        Dialog sent = ShadowDialog.getLatestDialog();
        forgot(a, "nobody@x.com");
        // The earlier success dialog is kept, so the wait demands a new dialog rather than
        // matching the old one, which already has text.
        waitFor(() -> ShadowDialog.getLatestDialog() != sent && reply(ShadowDialog.getLatestDialog()).length() > 2);
        assertEquals("Oops!: No such email registered", reply(ShadowDialog.getLatestDialog()));
    }

    static LoginSingupActivity facebookLogIn() {
        LoginSingupActivity a = open();
        a.findViewById(R.id.ls_cd_fb_login).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    @Test
    public void facebookLogin() {
        // The Facebook profile is supplied as JSON in a system property and is cleared in finally,
        // so it cannot carry over into later tests.
        System.setProperty("facebook.profile", "{\"id\":\"fb77\",\"first_name\":\"Fay\",\"last_name\":\"Book\",\"email\":\"fay@x.com\","
                + "\"birthday\":\"01/31/1990\",\"gender\":\"female\",\"picture\":{\"data\":{\"url\":\"http://img.example/fay.png\"}}}");
        try {
            LoginSingupActivity a = facebookLogIn();
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // No account is created beforehand, so the only user is the one the Facebook login
            // registered.
            Server.U u = Server.users.values().iterator().next();
            // Expected conversions: the birthday 01/31/1990 is stored as 1990-01-31, gender female
            // as f, and the account as activated. One string comparison reports every field at
            // once.
            assertEquals("fb77 Fay Book fay@x.com 1990-01-31 f true", u.social_id + " " + u.first_name + " " + u.last_name + " "
                    + u.email + " " + u.birth_date + " " + u.gender + " " + u.activated);
            assertEquals(u.access_token, new SessionManager(RuntimeEnvironment.getApplication()).getAccessToken());
            waitFor(() -> u.firebase_token != null);

            // The returning user, after a restart, signs in to Firebase again: as fay@x.com.
            FirebaseAuth.getInstance().signOut();
            facebookLogIn();
            // Setting a known password on the current Firebase user and then signing in with the
            // profile's email and that password shows that the second login's Firebase user
            // belongs to that email.
            FirebaseAuth.getInstance().getCurrentUser().updatePassword("check12");
            assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("fay@x.com", "check12").isSuccessful());
        } finally {
            System.clearProperty("facebook.profile");
        }
    }

    @Test
    public void aWrongFirstPasswordLeavesTheLaterLoginWorking() {
        account("ann@x.com", "Ann", "f", 40.0, -75.0);
        // With FirebaseAccounts cleared first, the test checks that a failed first attempt does
        // not stop the correct password from reaching main.
        FirebaseAccounts.clear();
        LoginSingupActivity a = open();
        EditText pass = a.findViewById(R.id.pass);
        logIn(a, "ann@x.com", "wrong12");
        waitFor(() -> pass.getError() != null);
        logIn(a, "ann@x.com", PASSWORD);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Toast text that both failure tests expect.
     */
    static final String FAILED = "Something went wrong! Please try again later.";

    @Test
    public void serverErrorsHideTheLoaderAndSaySo() {
        account("ann@x.com", "Ann", "f", 40.0, -75.0);
        LoginSingupActivity a = open();
        // The test server answers the requests that follow with status 500. The Facebook attempt
        // below comes after this call too and must raise the second toast.
        server.ErrorStatus.set(500);
        logIn(a, "ann@x.com", PASSWORD);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        // R.id.alertdialog is the view whose visibility the tests check; GONE shows it was hidden
        // again after the failure.
        assertEquals(View.GONE, a.findViewById(R.id.alertdialog).getVisibility());

        System.setProperty("facebook.profile", "{\"id\":\"fb77\",\"first_name\":\"Fay\",\"email\":\"fay@x.com\"}");
        try {
            a.findViewById(R.id.ls_cd_fb_login).performClick();
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(View.GONE, a.findViewById(R.id.alertdialog).getVisibility());
        } finally {
            System.clearProperty("facebook.profile");
        }
    }

    @Test
    public void facebookProfileWithoutEmailIsTurnedDown() {
        // This profile has an id and a first name but no email, and it must end in the failure
        // toast with the view hidden.
        System.setProperty("facebook.profile", "{\"id\":\"fb77\",\"first_name\":\"Fay\"}");
        try {
            LoginSingupActivity a = open();
            a.findViewById(R.id.ls_cd_fb_login).performClick();
            waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, a.findViewById(R.id.alertdialog).getVisibility());
        } finally {
            System.clearProperty("facebook.profile");
        }
    }
}
