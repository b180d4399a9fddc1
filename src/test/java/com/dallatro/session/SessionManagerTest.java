/*
 * Robolectric tests of the stored user session and of the notifications table. The first test
 * creates a login session, reads back its details, access token and receiving gender, and checks
 * that `logoutUser` clears the token and starts the login screen. The second stores a
 * notification, reads it back by the id the table gave it, and checks that the next id gives null.
 */
package com.dallatro.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dallatro.activity.LoginSingupActivity;
import com.dallatro.models.chat.Notifcation_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void loginSessionRoundTripsAndLogoutClearsItAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(app);
        // With these arguments, `getUserDetails` keys the first name as "first_name" and the email
        // as "email", and `getReceivingGender` gives "b".
        session.createLoginSession("7", "Ann", "Lee", "ann@example.com", "", "secret", "1990-03-05", "female",
                "http://host/p.png", "", "", true, true, "token-7", "fcm-1", true, null, "#music");
        assertEquals("Ann", session.getUserDetails().get("first_name"));
        assertEquals("ann@example.com", session.getUserDetails().get("email"));
        assertEquals("token-7", session.getAccessToken());
        assertEquals("b", session.getReceivingGender());

        session.logoutUser(false, "");
        assertNull(session.getAccessToken());
        // The login screen is started on the application, not on an activity, so it is looked up
        // on the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSingupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredNotificationIsReadBackByItsIdAndAnUnknownIdGivesNull() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addNotifcation(new Notifcation_model("hello", "Ann", "1700000000", "5", "Ann", "7", "t", 0));
        // Reads back the id that the table assigned, since the model was built without one.
        int id = db.getAllNotification().get(0).get_id();
        assertEquals("hello", db.getNotifcation(id).getMESSAGE());
        assertEquals("t", db.getNotifcation(id).getMESSAGE_TYPE());
        assertNull(db.getNotifcation(id + 1));
    }
}
