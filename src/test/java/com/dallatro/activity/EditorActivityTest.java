/*
 * Robolectric tests of the drawing editor, run with native graphics so bitmaps hold real pixels.
 * The first test writes a red photo, opens it in the preview screen, follows its edit button into
 * EditorActivity, picks a colour on the seek bar and draws a stroke with synthetic touches. save()
 * presses the save button and decodes the file named in the preview intent, and count() counts
 * pixels of one colour along row 240. The second test gives the editor a text file instead of an
 * image.
 */
package com.dallatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallatro.AppTest;
import com.dallatro.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing, compressing and decoding produce real pixels, which the
 * colour counts depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest extends AppTest {

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Saves the drawing and returns the PNG the preview is given. */
    static Bitmap save(EditorActivity editor) throws Exception {
        editor.findViewById(R.id.cardbtnsave).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImagePreviewsecActivity.class.getName(), preview.getComponent().getClassName());
        try (FileInputStream in = new FileInputStream(preview.getStringExtra("editedpicture"))) {
            // Each save yields a fresh decode of the file the preview intent points to.
            return BitmapFactory.decodeStream(in);
        }
    }

    static int count(Bitmap png, int color) {
        int n = 0;
        // Row 240 is the vertical middle of the 480-pixel-high saved image, where a stroke drawn
        // across the middle of the view is expected to land.
        for (int x = 0; x < png.getWidth(); x++) if (png.getPixel(x, 240) == color) n++;
        return n;
    }

    @Test
    public void drawnStrokeIsSavedInChosenColour() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A small 30 by 40 red source, far smaller than the saved output.
        Bitmap red = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePreviewsecActivity preview = Robolectric.buildActivity(ImagePreviewsecActivity.class,
                new Intent().putExtra("editedpicture", photo.getPath())).setup().get();
        preview.findViewById(R.id.editpicsec).performClick();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();

        ColorSeekBar bar = editor.findViewById(R.id.colorseekbarbtn);
        // Touching 60 percent along the bar selects a colour, which is read back so the test needs
        // no fixed value.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.6f, bar.getHeight() / 2f);
        int chosen = bar.getColor();
        View draw = editor.findViewById(R.id.draw);
        float y = draw.getHeight() / 2f;
        // A horizontal stroke from 10 to 90 percent of the width along the view's middle.
        touch(draw, MotionEvent.ACTION_DOWN, draw.getWidth() * 0.1f, y);
        touch(draw, MotionEvent.ACTION_MOVE, draw.getWidth() * 0.9f, y);
        touch(draw, MotionEvent.ACTION_UP, draw.getWidth() * 0.9f, y);

        Bitmap png = save(editor);
        // The saved image is 320 by 480 whatever the source size.
        assertEquals(320, png.getWidth());
        assertEquals(480, png.getHeight());
        // A corner pixel, away from the stroke, keeps the photo's red, so the photo is saved
        // underneath the drawing.
        assertEquals(Color.RED, png.getPixel(10, 10));
        assertNotEquals(0, count(png, chosen));

        editor.findViewById(R.id.cardbtnclear).performClick();
        // After clear, a new save holds no pixel of the chosen colour on that row.
        assertEquals(0, count(save(editor), chosen));
    }

    @Test
    public void fileThatIsNoImageOpensABlankEditor() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra("send_image", notes.getPath())).setup().get();
        assertEquals(null, editor.findViewById(R.id.draw).getBackground());
    }
}
