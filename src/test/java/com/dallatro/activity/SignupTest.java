/*
 * Covers sign-up, reached from the login screen's sign-up button. Helpers open the form and fill
 * every field, including a birth date set through the material date picker dialog. A complete form
 * creates an unactivated user on the server and opens email verification with the address. Missing
 * names and an email already in use show field errors without leaving the form. A 500 reply hides
 * the loader and shows a generic toast.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Server;

public class SignupTest extends AppTest {

    static SignupActivity open() {
        LoginSingupActivity login = Robolectric.buildActivity(LoginSingupActivity.class).setup().get();
        login.findViewById(R.id.ls_btn_signup).performClick();
        // The form is built from the intent the login screen started, so it gets the same extras
        // the app would pass.
        return Robolectric.buildActivity(SignupActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static void type(SignupActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void fill(SignupActivity a, String email) {
        type(a, R.id.firstname, "Sam");
        type(a, R.id.lastname, "Lee");
        type(a, R.id.email, email);
        type(a, R.id.phoneno, "9876543210");
        // Tapping the date field shows the picker as a fragment tagged Datepickerdialog; idling
        // lets that fragment transaction run so the fragment can be found.
        a.findViewById(R.id.edttxtbirthdate).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker's months are zero-based, so (1990, 0, 31) is 31 January 1990; OK then
        // delivers the date to the activity.
        picker.onDayOfMonthSelected(1990, 0, 31);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        type(a, R.id.password, "secret9");
        a.findViewById(R.id.relfemalebtn).performClick();
    }

    @Test
    public void signUpOpensVerification() {
        SignupActivity a = open();
        fill(a, "sam@x.com");
        // The field shows day/month/year with the month counted from one.
        assertEquals("31/01/1990", ((EditText) a.findViewById(R.id.edttxtbirthdate)).getText().toString());
        a.findViewById(R.id.edttxtbirthdate).performClick();
        idle();
        DatePickerDialog again = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Reopening the picker must start at the chosen date, still with the zero-based month.
        assertEquals("1990-0-31", again.getSelectedDay().getYear() + "-" + again.getSelectedDay().getMonth() + "-" + again.getSelectedDay().getDay());
        again.dismiss();
        a.findViewById(R.id.signupcdsignupbtn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sam@x.com", next.getStringExtra("email"));
        // No other account exists in this test, so the only server user is the new one.
        Server.U u = Server.users.values().iterator().next();
        // The phone arrives grouped as 98765 43210, the date as year-month-day, gender f comes
        // from the female button, and activated stays false until the email is verified.
        assertEquals("Sam Lee 98765 43210 1990-01-31 f secret9 false", u.first_name + " " + u.last_name + " " + u.phone + " "
                + u.birth_date + " " + u.gender + " " + u.password + " " + u.activated);
    }

    @Test
    public void signUpErrors() {
        // An existing account with the same email sets up the duplicate case.
        account("sam@x.com", "Sam", "m", 40.0, -75.0);
        SignupActivity a = open();
        a.findViewById(R.id.signupcdsignupbtn).performClick();
        // With everything empty, the first name is the field reported; filling it moves the error
        // on to the last name.
        assertEquals(a.getString(R.string.enter_firstname), ((EditText) a.findViewById(R.id.firstname)).getError().toString());
        type(a, R.id.firstname, "Sam");
        a.findViewById(R.id.signupcdsignupbtn).performClick();
        assertEquals(a.getString(R.string.enter_lastname), ((EditText) a.findViewById(R.id.lastname)).getError().toString());

        fill(a, "sam@x.com");
        a.findViewById(R.id.signupcdsignupbtn).performClick();
        EditText email = a.findViewById(R.id.email);
        // Only the server detects the duplicate email, so its message reaches the email field
        // asynchronously.
        waitFor(() -> email.getError() != null);
        assertEquals("Unique field already exist", email.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The refused sign-up adds no user besides the one created first.
        assertEquals(1, Server.users.size());
    }

    @Test
    public void serverErrorHidesTheLoaderAndSaysSo() {
        SignupActivity a = open();
        fill(a, "sam@x.com");
        server.ErrorStatus.set(500);
        a.findViewById(R.id.signupcdsignupbtn).performClick();
        // This screen's loader id is loaderview, not loader_view.
        waitFor(() -> a.findViewById(R.id.loaderview).getVisibility() == View.GONE);
        assertEquals("Something went wrong! Please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
