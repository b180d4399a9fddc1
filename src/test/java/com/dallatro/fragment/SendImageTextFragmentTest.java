/*
 * Robolectric test of the path from the explore tab to sending text or images. `chooseImageSource`
 * picks an item in the image-source dialog. `answerPermissions` answers the runtime permission
 * request as the system would. `nextStarted` checks which screen was started. Permissions granted
 * once stay granted on the application, so a second gallery pick starts the camera screen without
 * another request.
 */
package com.dallatro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.activity.CameraFragmentMainActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.SendTextActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class SendImageTextFragmentTest extends AppTest {

    private static Fragment current(MainActivity a) {
        idle();
        return a.getFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /**
     * Item 0 of the dialog leads to the "gallery" target and item 1 to "camera". `idle` lets the
     * permission request or activity start that follows the pick happen.
     */
    private static void chooseImageSource(MainActivity a, int item) {
        a.findViewById(R.id.sendimage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    /** Answers the system's permission dialog, as the user does. */
    private static void answerPermissions(MainActivity a, boolean grant) {
        // Answers the last request with one result per requested permission, all granted or all
        // denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the application as well means later permission checks pass, which is why the
        // second gallery pick asks nothing.
        if (grant) shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        // Delivers the result through the activity-result path that `requestPermissions` uses,
        // with the permission names and results in the extras that path reads.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static Intent nextStarted(MainActivity a, Class<?> target) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void exploreTabLeadsToTextAndImageSending() {
        signIn(account("ann@example.com", "Ann", "f", 40.7, -74.0));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the location request first, so each `getLastRequestedPermission` below returns
        // the request made by the following pick.
        answerPermissions(a, false); // the location asked for at start
        a.findViewById(R.id.sendexplorefragment).performClick();
        assertTrue(current(a) instanceof SendExploreFragment);
        a.findViewById(R.id.btnsendexplore).performClick();
        assertTrue(current(a) instanceof SendImageTextFragment);

        a.findViewById(R.id.sendtext).performClick();
        nextStarted(a, SendTextActivity.class);

        chooseImageSource(a, 0);
        // The gallery pick asks with request code 100, and the camera pick below asks with 101.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        answerPermissions(a, true);
        assertEquals("gallery", nextStarted(a, CameraFragmentMainActivity.class).getStringExtra("target"));
        // Permissions are already granted, so this pick starts the screen directly.
        chooseImageSource(a, 0);
        assertEquals("gallery", nextStarted(a, CameraFragmentMainActivity.class).getStringExtra("target"));

        chooseImageSource(a, 1);
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        answerPermissions(a, true);
        assertEquals("camera", nextStarted(a, CameraFragmentMainActivity.class).getStringExtra("target"));

        // Robolectric's Activity.onBackPressed only finishes; this is the framework's part of Back.
        a.getFragmentManager().popBackStackImmediate();
        // Popping returns to `SendExploreFragment`, so opening `SendImageTextFragment` put a
        // back-stack entry on top of it.
        assertTrue(current(a) instanceof SendExploreFragment);
    }
}
