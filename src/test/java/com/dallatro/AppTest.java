/*
 * Gives the screen tests a shared setup: before each test it resets the test server, its error
 * status, the Firebase accounts and all Realm data, and after each test it drains the main looper.
 * account signs up a user through the app's own Retrofit signup call, then activates and places
 * that user directly in server.Server. signIn writes the session a login would leave. waitFor
 * keeps running the main looper until replies from the server's thread have been handled.
 */
package com.dallatro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseAccounts;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base of the screen tests: fresh server, Realm and Firebase data for each test. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @Before
    public void resetData() {
        server.Server.reset();
        server.ErrorStatus.set(0);
        FirebaseAccounts.clear();
        // deleteAll must run inside a transaction, so this clears every Realm class in one step.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    @After
    public void settle() {
        // Runs callbacks still queued so they do not spill into the next test.
        idle();
    }

    public static final String PASSWORD = "secret1";

    /**
     * An activated account with password PASSWORD on the stand-in server (made by the app's own
     * signup call) and in the Firebase stand-in, placed at the given location.
     */
    public static server.Server.U account(String email, String firstName, String gender, double lat, double lng) {
        HashMap<String, String> map = new HashMap<>();
        map.put("first_name", firstName);
        map.put("last_name", "Tester");
        map.put("email", email);
        map.put("phone", "5550100");
        map.put("birth_date", "1990-01-31");
        map.put("password", PASSWORD);
        map.put("gender", gender);
        // The auth key is added as the app adds it, so the server accepts the call.
        Post.AppendAuthKey(map);
        try {
            // execute blocks until the server replies, so the user exists before the search below.
            NetworkService.urlServices.signup_(map).execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        // Finds the new user by email and then sets activated, lat and lng on the server's record
        // directly.
        for (server.Server.U u : server.Server.users.values()) {
            if (u.email.equals(email)) {
                u.activated = true;
                u.lat = lat;
                u.lng = lng;
                return u;
            }
        }
        throw new AssertionError("signup refused for " + email);
    }

    /** The app's session for this account, as a login leaves it. */
    public static SessionManager signIn(server.Server.U u) {
        // Friend name and picture are empty, activated is true and the Firebase token is the
        // literal "token".
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.createLoginSession(String.valueOf(u.id), u.first_name, u.last_name, u.email, u.phone, PASSWORD,
                u.birth_date, u.gender, u.image, "", "", u.receiving_mode, true, u.access_token, "token",
                u.receiving_mode_new, u.receiving_gender, u.hashtags);
        // The location is stored as text, e.g. 40.7 becomes "40.7".
        session.setLocation(String.valueOf(u.lat), String.valueOf(u.lng));
        return session;
    }

    /** Runs the main looper until the condition holds (replies arrive from the server's thread). */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles first, so callbacks already posted run before the condition is checked.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The short sleep gives the server's thread time to deliver the next reply.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
