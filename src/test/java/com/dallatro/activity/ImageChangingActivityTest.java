/*
 * Exercises the profile-picture change screen with native graphics. png builds small solid-colour
 * images, pick answers a gallery or camera intent with one of them through the shadow content
 * resolver, and loaded advances the main looper until an ImageView has a drawable. The test checks
 * that save refuses while nothing is picked and that each pick replaces the preview. It also
 * checks that saving uploads the last picture, stores its key on the account and in the session,
 * and shows it on the main screen after a resume.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.dallatro.fragment.SettingsFragmentTest;
import com.dallatro.session.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageChangingActivityTest extends AppTest {

    /**
     * Encodes an 8x8 bitmap filled with one ARGB colour as PNG at quality 100. Tests decode the
     * shown image and compare its centre pixel (4,4) with the same colour value.
     */
    public static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the gallery (a photos app's image) or the camera (the image it was asked to write). */
    static void pick(Activity a, int button, byte[] image) {
        a.findViewById(button).performClick();
        Intent asked = shadowOf(a).getNextStartedActivity();
        // A camera intent names its output Uri in EXTRA_OUTPUT, so the bytes are served there. A
        // gallery intent has none, so a fixed content Uri is used. Registering the stream before
        // receiveResult lets the activity read it while handling the result.
        Uri uri = asked.hasExtra(MediaStore.EXTRA_OUTPUT) ? asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.parse("content://photos.example/red");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Waits for Picasso to put an image in (its dispatcher batches replies for 200 ms of clock). */
    public static void loaded(ImageView v) {
        waitFor(() -> {
            // Each poll advances 250 ms, past the 200 ms batch window, so one iteration is enough
            // for a pending reply to be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return v.getDrawable() != null;
        });
    }

    @Test
    public void pickedPictureBecomesTheProfilePicture() {
        server.Server.U u = account("ann@example.com", "Ann", "f", 40.0, -74.0);
        SessionManager session = signIn(u);
        ActivityController<MainActivity> main = SettingsFragmentTest.openSettings();
        Intent open = SettingsFragmentTest.click(main.get(), R.id.cardbtnimage);
        Activity a = Robolectric.buildActivity(ImageChangingActivity.class, open).setup().get();

        a.findViewById(R.id.cardbtnsaveimage).performClick();
        assertEquals(a.getString(R.string.st_pick_first), ShadowToast.getTextOfLatestToast());

        ImageView preview = a.findViewById(R.id.newprofileimage);
        pick(a, R.id.btnimagegallery, png(0xFFFF0000));
        loaded(preview);
        assertEquals(0xFFFF0000, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(4, 4));
        // Camera permission is granted only after the gallery pick, right before the camera button
        // is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        byte[] photo = png(0xFF00FF00);
        pick(a, R.id.btnimagecamera, photo);
        loaded(preview);
        assertEquals(0xFF00FF00, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(4, 4));

        a.findViewById(R.id.cardbtnsaveimage).performClick();
        // Saving is asynchronous, so the test waits for the activity to finish. After that, the
        // account's image key must map to the exact bytes of the camera photo, not the gallery
        // one.
        waitFor(a::isFinishing);
        assertNotNull(u.image);
        assertArrayEquals(photo, server.Server.images.get(u.image));
        assertEquals(u.image, session.getUserDetails().get("profile_pic"));

        // The test relies on the pause and resume cycle for the main screen to show the new
        // picture. The resumed view is then loaded and checked for the camera photo's colour.
        main.pause().resume();
        ImageView shown = main.get().findViewById(R.id.profile_image);
        loaded(shown);
        assertEquals(0xFF00FF00, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(4, 4));
    }
}
