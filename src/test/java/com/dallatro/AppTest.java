package com.dallatro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAccounts;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Base of the screen tests: fresh server, Realm and Firebase data for each test. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @Before
    public void resetData() {
        server.Server.reset();
        FirebaseAccounts.clear();
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    @After
    public void settle() {
        idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from the server's thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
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
