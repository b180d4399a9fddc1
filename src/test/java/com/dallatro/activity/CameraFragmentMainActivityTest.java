/*
 * Robolectric tests that drive the camera and gallery screen through a simulated system app, then
 * follow its preview intent into the preview and send screens and check what the in-process test
 * server recorded. The shared step is answer(): it takes the screen's pending request, serves
 * image bytes at the uri the screen will read, delivers RESULT_OK and returns whatever the screen
 * starts next. Tests build users with the AppTest helpers account and signIn, poll asynchronous
 * work with waitFor, and read results from Server.explores and Server.images. The last test sets
 * server.ErrorStatus to make the send fail.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dallatro.AppTest;
import com.dallatro.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.Server;

public class CameraFragmentMainActivityTest extends AppTest {

    /**
     * Builds a 40 by 60 all-red PNG in memory, so later checks can compare what the app copied or
     * uploaded byte for byte against these exact bytes.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The system app answering the screen's request with an image at uri; returns the preview intent. */
    static Intent answer(CameraFragmentMainActivity activity, String action, Uri uri, byte[] image) {
        ShadowActivity screen = shadowOf(activity);
        // getNextStartedActivityForResult takes the request out of the shadow's queue, so answer
        // handles one request per call.
        Intent request = screen.getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        // A camera request gets no uri from the caller: the image goes to the EXTRA_OUTPUT uri the
        // screen put in its own request, where a real camera app would write the photo.
        if (uri == null) uri = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shadow content resolver now serves these bytes whenever the app opens this uri.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // Delivers the result as onActivityResult with the uri as data, as the system app would.
        screen.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        return screen.getNextStartedActivity();
    }

    @Test
    public void pickedImageExploreReachesMatchingUsersOnly() throws Exception {
        // The two candidate receivers sit at the same spot and differ only in gender, so the
        // female choice made below must reach exactly one of them.
        signIn(account("me@x.com", "Me", "m", 40.0, -75.0));
        Server.U woman = account("woman@x.com", "Woman", "f", 40.0, -75.01);
        account("man@x.com", "Man", "m", 40.0, -75.01);

        byte[] image = png();
        ContentValues item = new ContentValues();
        item.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The inserted row gives a real content uri for the picked image; answer supplies its
        // bytes.
        Uri picked = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item);
        // With target "gallery" the screen launches the picker on its own, which answer confirms
        // by checking for ACTION_PICK.
        CameraFragmentMainActivity camera = Robolectric.buildActivity(CameraFragmentMainActivity.class,
                new Intent().putExtra("target", "gallery")).setup().get();
        Intent preview = answer(camera, Intent.ACTION_PICK, picked, image);
        assertTrue(camera.isFinishing());
        // The "editedpicture" extra is a file path whose contents equal the picked image exactly.
        assertArrayEquals(image, Files.readAllBytes(Paths.get(preview.getStringExtra("editedpicture"))));

        ImagePreviewsecActivity shown = Robolectric.buildActivity(ImagePreviewsecActivity.class, preview).setup().get();
        shown.findViewById(R.id.btnsendimagesec).performClick();
        SendActivity send = Robolectric.buildActivity(SendActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        // Choosing female receivers before sending is what restricts delivery to the woman.
        send.findViewById(R.id.btnfemale).performClick();
        send.findViewById(R.id.btnsendimagetext).performClick();
        waitFor(() -> send.isFinishing());

        // The screen opened after sending carries the confirmation text in its "makeText" extra.
        assertEquals("Your explore message was sent successfully",
                shadowOf(send).getNextStartedActivity().getStringExtra("makeText"));
        // Exactly one explore is recorded, addressed to the woman and not to the man, with type
        // "i" and the image stored under its png name with unchanged bytes.
        assertEquals(1, Server.explores.size());
        Server.X x = Server.explores.get(0);
        assertEquals(woman, x.to);
        assertEquals("i", x.type);
        assertTrue(x.image.endsWith(".png"));
        assertArrayEquals(image, Server.images.get(x.image));
    }

    @Test
    public void photoFromCameraOrChoice() throws Exception {
        byte[] image = png();
        CameraFragmentMainActivity camera = Robolectric.buildActivity(CameraFragmentMainActivity.class,
                new Intent().putExtra("target", "camera")).setup().get();
        // A null uri makes answer use the screen's EXTRA_OUTPUT uri, so this covers the capture
        // path.
        Intent preview = answer(camera, MediaStore.ACTION_IMAGE_CAPTURE, null, image);
        assertEquals(ImagePreviewsecActivity.class.getName(), preview.getComponent().getClassName());
        assertArrayEquals(image, Files.readAllBytes(Paths.get(preview.getStringExtra("editedpicture"))));

        // Back from the preview: no extra, both sources offered; cancelling the picker stays here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Built without the "target" extra, the screen starts nothing by itself and offers both
        // sources.
        CameraFragmentMainActivity choice = Robolectric.buildActivity(CameraFragmentMainActivity.class).setup().get();
        assertEquals(null, shadowOf(choice).getNextStartedActivity());
        assertEquals(View.VISIBLE, choice.findViewById(R.id.btncamera).getVisibility());
        choice.findViewById(R.id.btngallery).performClick();
        Intent request = shadowOf(choice).getNextStartedActivityForResult().intent;
        // A cancelled picker returns no data intent at all.
        shadowOf(choice).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(false, choice.isFinishing());
    }

    @Test
    public void refusedImagePostLeavesTheScreenOpen() throws Exception {
        signIn(account("me@x.com", "Me", "m", 40.0, -75.0));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png());
        // The send screen is opened straight on an image file, skipping the camera and preview
        // steps.
        SendActivity send = Robolectric.buildActivity(SendActivity.class, new Intent().putExtra("send_image", photo.getPath())).setup().get();
        // Makes the test server answer with status 500, so the upload is refused.
        server.ErrorStatus.set(500);
        send.findViewById(R.id.btnsendimagetext).performClick();
        // The loader disappearing marks the end of the failed request; the screen must then still
        // be open.
        waitFor(() -> send.findViewById(R.id.loader_view).getVisibility() == View.GONE);
        assertFalse(send.isFinishing());
    }
}
