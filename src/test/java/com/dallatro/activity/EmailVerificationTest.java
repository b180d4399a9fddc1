/*
 * Robolectric tests of the email verification screen against a test-server user set to unactivated
 * with a known code. The first test walks through an empty code, a five-digit code, a wrong code
 * the server rejects, a resend that replaces the code and finally the new code, which activates
 * the account, closes the screen and opens login. The second test makes the resend and verify
 * requests fail and checks that the loader goes away and the screen stays.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallatro.AppTest;
import com.dallatro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

public class EmailVerificationTest extends AppTest {

    @Test
    public void verifyCodeActivatesAccount() {
        Server.U u = account("sam@x.com", "Sam", "m", 40.0, -75.0);
        u.activated = false;
        u.code = "123456";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity.class).putExtra("email", "sam@x.com");
        EmailVerificationActivity a = Robolectric.buildActivity(EmailVerificationActivity.class, start).setup().get();
        EditText code = a.findViewById(R.id.emailverifycode);
        // An empty field is refused locally with the verifyerror message.
        a.findViewById(R.id.btnverifyemailcode).performClick();
        assertEquals(a.getString(R.string.verifyerror), code.getError().toString());
        // Five digits are refused locally with the verifylength message.
        code.setText("12345");
        a.findViewById(R.id.btnverifyemailcode).performClick();
        assertEquals(a.getString(R.string.verifylength), code.getError().toString());
        // Right length but wrong value: only the server rejects it, so the test waits for
        // verifywrong.
        code.setText("654321");
        a.findViewById(R.id.btnverifyemailcode).performClick();
        waitFor(() -> code.getError() != null && code.getError().toString().equals(a.getString(R.string.verifywrong)));
        assertFalse(u.activated);

        a.findViewById(R.id.btnresend).performClick();
        // Resend makes the server issue a new code; the wait ends when it differs from the
        // original.
        waitFor(() -> !"123456".equals(Server.code("sam@x.com")));
        // The field is filled with whatever code the server now holds.
        code.setText(Server.code("sam@x.com"));
        a.findViewById(R.id.btnverifyemailcode).performClick();
        waitFor(() -> a.isFinishing());
        assertTrue(u.activated);
        // After activation the screen hands over to login.
        assertEquals(LoginSingupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorsHideTheLoader() {
        account("sam@x.com", "Sam", "m", 40.0, -75.0).activated = false;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity.class).putExtra("email", "sam@x.com");
        EmailVerificationActivity a = Robolectric.buildActivity(EmailVerificationActivity.class, start).setup().get();
        // All requests after this get status 500 from the test server.
        server.ErrorStatus.set(500);
        a.findViewById(R.id.btnresend).performClick();
        waitFor(() -> a.findViewById(R.id.loaderview).getVisibility() == View.GONE);
        ((EditText) a.findViewById(R.id.emailverifycode)).setText("123456");
        a.findViewById(R.id.btnverifyemailcode).performClick();
        waitFor(() -> a.findViewById(R.id.loaderview).getVisibility() == View.GONE);
        // Failed requests leave the screen open for another try.
        assertFalse(a.isFinishing());
    }
}
