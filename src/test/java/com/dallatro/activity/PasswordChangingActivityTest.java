/*
 * Exercises the password change opened from the settings tab. A mismatched repeat is flagged
 * locally. A wrong current password comes back from the server as an error on that field. The
 * right one closes the screen and moves both the backend login and Firebase Auth to the new
 * password. A 500 reply hides the loader and keeps the screen open.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.SettingsFragmentTest;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordChangingActivityTest extends AppTest {

    /**
     * Posts a login for the fixed test email straight to the server and reports whether the JSON
     * reply contains status true, which shows which password the backend accepts.
     */
    static boolean login(String password) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", "ann@example.com");
        map.put("password", password);
        Post.AppendAuthKey(map);
        return NetworkService.urlServices.login_(map).execute().body().string().contains("\"status\":true");
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOneAndAMatchingRepeat() throws Exception {
        signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity main = SettingsFragmentTest.openSettings().get();
        Activity a = Robolectric.buildActivity(PasswordChangingActivity.class, SettingsFragmentTest.click(main, R.id.cardbtnpassword)).setup().get();
        EditText old = a.findViewById(R.id.currentpasswrd), pw = a.findViewById(R.id.newpasswrd), again = a.findViewById(R.id.cnfrmnewpaswrd);

        old.setText(PASSWORD);
        pw.setText("newsecret");
        // The repeat differs only in the case of its last letter, so the match check must be case
        // sensitive.
        again.setText("newsecreT");
        a.findViewById(R.id.cardbtnsavepasswrd).performClick();
        // This error is checked right after the click, so it is set synchronously, before any
        // server reply.
        assertEquals(a.getString(R.string.passdidnotmatch), again.getError());

        old.setText("wrongone");
        again.setText("newsecret");
        a.findViewById(R.id.cardbtnsavepasswrd).performClick();
        // The wrong-password error arrives only with the server reply, so the test waits for it
        // and compares it with the app's ErrorCodes message table.
        waitFor(() -> old.getError() != null);
        assertEquals(ErrorCodes.MESSAGES.get(ErrorCodes.ERROR_WRONG_PASSWORD), old.getError());
        assertFalse(a.isFinishing());

        old.setText(PASSWORD);
        a.findViewById(R.id.cardbtnsavepasswrd).performClick();
        waitFor(a::isFinishing);
        // The backend must refuse the old password and accept the new one.
        assertFalse(login(PASSWORD));
        assertTrue(login("newsecret"));
        // isSuccessful is read without awaiting, so each Firebase task must already be complete
        // when it is returned; the old password fails and the new one works.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", PASSWORD).isSuccessful());
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "newsecret").isSuccessful());
    }

    @Test
    public void serverErrorHidesTheLoader() {
        signIn(account("ann@example.com", "Ann", "f", 40.0, -74.0));
        Activity a = Robolectric.buildActivity(PasswordChangingActivity.class).setup().get();
        server.ErrorStatus.set(500);
        ((EditText) a.findViewById(R.id.currentpasswrd)).setText(PASSWORD);
        ((EditText) a.findViewById(R.id.newpasswrd)).setText("newsecret");
        ((EditText) a.findViewById(R.id.cnfrmnewpaswrd)).setText("newsecret");
        a.findViewById(R.id.cardbtnsavepasswrd).performClick();
        waitFor(() -> a.findViewById(R.id.loader_view).getVisibility() == View.GONE);
        assertFalse(a.isFinishing());
    }
}
