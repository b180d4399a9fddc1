/*
 * Loads the image whose path arrives in the "send_image" extra, turns it upright from its EXIF
 * orientation and shows it as the background of a drawing view. A color seek bar sets that view's
 * stroke color and tints the pencil icon. Save flattens the drawing onto a white 320x480 PNG in a
 * MyFiles folder on external storage, then opens a preview activity with the new file's path. The
 * field savedfile links those two steps, so savingFile must run before openPreview. On stop, the
 * chosen color and alpha-bar flag go into this activity's private preferences.
 */
package com.dallatro.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.databinding.ActivityEditorBinding;
import com.dallatro.utils.DrawerView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/** Activity for drawing over an image and saving the result.
 * @see com.dallatro.utils.DrawerView Customizable view that shows drawing area.
 * */

public class EditorActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set in onCreate before initviews runs; every view in the layout is reached through it.
     */
    private ActivityEditorBinding binding;
    private static final String TAG = "EditorActivity";

    /**
     * Comes from the "send_image" extra. It is null when the extra is absent.
     */
    private  String imagepath;
    private DrawerView myDrawView;
    /**
     * Rotated copy of the source image. It stays null when decoding fails, and the draw view then
     * has no background.
     */
    Bitmap correctBmp;

    /**
     * Replaced on each savingFile call and read by openPreview, so it always names the most recent
     * save attempt.
     */
    private File savedfile;

    /**
     * Editor for sp; onStop writes to it and commits.
     */
    private SharedPreferences.Editor spe;

    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflates the layout and returns the binding that initviews needs, so this line must come
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);
        initviews();
    }

    private void initviews(){
        sp = getPreferences(MODE_PRIVATE);
        spe = sp.edit();

        // The bar spans positions 0 to 100 over the material_colors seeds. The starting color is
        // at position 10, and the alpha bar stays hidden, so strokes are always opaque.
        binding.colorseekbarbtn.setMaxPosition(100);
        binding.colorseekbarbtn.setColorSeeds(R.array.material_colors);
        binding.colorseekbarbtn.setColorBarPosition(10);
        binding.colorseekbarbtn.setAlphaBarPosition(0);
        binding.colorseekbarbtn.setShowAlphaBar(false);
        binding.colorseekbarbtn.setBarHeight(10);
        binding.colorseekbarbtn.setThumbHeight(50);
        binding.colorseekbarbtn.setBarMargin(10);

        imagepath = getIntent().getStringExtra("send_image");
        Log.e(TAG, "initviews: imagepath for editing "  +  imagepath);
        // Stays 0 for ORIENTATION_NORMAL and for any other tag value, such as mirrored
        // orientations, which the switch ignores.
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Example: a photo stored as 4000x3000 with ORIENTATION_ROTATE_90 gets rotate = 90,
            // and the matrix below turns it into a 3000x4000 upright bitmap.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap srcBmp;
            // Try-with-resources closes the stream even when decoding throws.
            try (FileInputStream in = new FileInputStream(imagepath)) {
                srcBmp = BitmapFactory.decodeStream(in, null, null);
            }
            // A file that is no image decodes to null and goes to the handler below.
            if (srcBmp == null) throw new IOException("not an image: " + imagepath);


            // Builds a new bitmap through the rotation matrix, with filtering on to smooth the
            // resampled pixels. With rotate = 0 the result has the source's size and content.
            correctBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);
            // View.setBackground exists only from API 16, so older devices get no background
            // image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundV16Plus(binding.draw, correctBmp);
            }
        } catch (IOException e) {
            // Both handlers only log. Control falls through to the listener setup below, so the
            // editor still works without a background.
            Log.w("TAG", "-- Error in setting image");
        } catch(OutOfMemoryError oom) {
            Log.w("TAG", "-- OOM Error in setting image");
        }
        binding.cardbtnclear.setOnClickListener(this);
        binding.cardbtnsave.setOnClickListener(this);
        binding.closebtn.setOnClickListener(this);

        // Each color change sets the stroke color used by the draw view and tints the pencil icon
        // to match.
        binding.colorseekbarbtn.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                binding.draw.setPathColor(color);
                // A single empty state set matches every view state, so the tint is this one color
                // whatever state the icon is in.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                color
                        }
                );
                binding.pencilcolor.setBackgroundTintList(colorStateList);
            }
        });
    }

    /**
     * Tells lint this method needs API 16; the caller checks SDK_INT before calling it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBackgroundV16Plus(View view, Bitmap bmp) {
        view.setBackground(new BitmapDrawable(getResources(), bmp));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cardbtnsave:
                // savingFile must run first so savedfile holds this save's path when openPreview passes
                // it on. A failed save opens no preview.
                if (savingFile())
                    openPreview();
                break;
            case R.id.cardbtnclear:
                binding.draw.startNew();
                break;

                case R.id.closebtn:
                // The close button acts like the system back key.
                onBackPressed();
                break;
        }
    }


    /** Returns whether the drawing was written to savedfile. */
    private boolean savingFile(){
        // Fixed folder MyFiles under the external storage root. The result of mkdirs is only
        // logged; if the folder can't be made, opening the stream below throws IOException and the
        // save reports "File error".
        File sddir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/MyFiles");
        // The name is the current epoch milliseconds plus ".png". Two saves in the same
        // millisecond share a name, and the second overwrites the first.
        String filename = Calendar.getInstance().getTimeInMillis()+".png";
        Log.e(TAG, "savingFile:filename " + filename);
        if (!sddir.exists()) {
            Log.i(TAG, " " + sddir.mkdirs());
        }
        savedfile = new File(sddir, filename);
        Log.e(TAG, "savingFile: savedfile" + savedfile);
        // FileOutputStream creates the file anyway. A failure here is only printed and shows up
        // again when the stream is opened.
        if (!savedfile.exists()) {

            try {
                savedfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (FileOutputStream stream = new FileOutputStream(savedfile))
        {
            Bitmap img=binding.draw.getBitmap();
            // The output is always 320x480, whatever the view's shape. Example: a 1080x1920
            // drawing is scaled by 320/1080 ≈ 0.296 across and 480/1920 = 0.25 down.
            Bitmap resized = Bitmap.createBitmap(320,480, Bitmap.Config.ARGB_8888);

            Paint paint = new Paint();
            // The white fill goes first, so transparent parts of the drawing come out white in the
            // PNG instead of transparent.
            paint.setColor( Color.WHITE);

            Canvas canvas = new Canvas(resized);
            canvas.drawRect(new Rect(0, 0, 320,480), paint);
            canvas.drawBitmap(img, new Rect(0,0,img.getWidth(),img.getHeight()),new Rect(0, 0, 320, 480), null);

            // PNG is lossless, so the quality value 100 has no effect on the output.
            resized.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Toast.makeText(this, "File saved", Toast.LENGTH_SHORT).show();
            return true;
        }
        catch(NullPointerException e1)
        {
            e1.printStackTrace();
            Toast.makeText(this, "Null error", Toast.LENGTH_SHORT).show();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "File error", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved in onStop so the latest color and alpha flag survive, whichever way the activity
        // is left. commit writes synchronously.
        spe.putInt("color",binding.colorseekbarbtn.getColor());
        spe.putBoolean("showAlpha",binding.colorseekbarbtn.isShowAlphaBar());
        spe.commit();
    }
    private void openPreview(){
        // String.valueOf would give "null" for a null field, but openPreview is only called after
        // a successful save, so it gets a real path.
        String filepath = String.valueOf(savedfile);
        Intent intent = new Intent(EditorActivity.this, ImagePreviewsecActivity.class);
        intent.putExtra("editedpicture",filepath);
        // CLEAR_TOP drops any activities above an existing ImagePreviewsecActivity in the task.
        // NEW_TASK starts it in a new task where its launch settings allow one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
