/*
 * Shows one image whose URI string arrives in the "editedpicture" extra, and lets the user go back
 * to the camera screen, open the image in EditorActivity, or pass it on to SendActivity. onCreate
 * sets the status bar and the layout, then initviews wires the three buttons to onClick and loads
 * the preview. onClick then dispatches by view id. The editor path and the send path both forward
 * the same string under the "send_image" extra.
 */
package com.dallatro.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityImagePreviewsecBinding;

import java.io.IOException;

public class ImagePreviewsecActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ImagePreviewsecActivity";
    Controller mController;
    private ActivityImagePreviewsecBinding binding;
    /**
     * URI string read once in initviews; every later action forwards this same value.
     */
    private String editedimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the theme's
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorblack));
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_previewsec);

        initviews();
    }

    private void initviews() {

        binding.backbtncamerasec.setOnClickListener(this);
        binding.btnsendimagesec.setOnClickListener(this);
        binding.editpicsec.setOnClickListener(this);

        editedimage = getIntent().getStringExtra("editedpicture");
        Log.e(TAG, "initviews: editedimage" + editedimage);
        binding.previewimage.setImageURI(Uri.parse(editedimage));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbtncamerasec:
                // CLEAR_TOP closes the activities stacked above an existing
                // CameraFragmentMainActivity instead of adding a second copy.
                Intent i = new Intent(ImagePreviewsecActivity.this, CameraFragmentMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

                break;
            case R.id.editpicsec:
                editpic();
                break;
            case R.id.btnsendimagesec:
                sendimage();
                break;
        }
    }


    private void editpic() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the extra put on the Intent is never null.
        String sendimage = String.valueOf(editedimage);

        // Reads the EXIF orientation only for logging; an IOException is printed and the editor
        // still opens.
        try {
            ExifInterface exif = new ExifInterface(sendimage);
            String exifOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            Log.e(TAG, "initviews: >>>>>>>>>>>>>>>>>>>>>orientation" + exifOrientation);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent i = new Intent(ImagePreviewsecActivity.this, EditorActivity.class);
        i.putExtra("send_image", sendimage);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void sendimage() {
        String sendimage = String.valueOf(editedimage);
        Intent i = new Intent(ImagePreviewsecActivity.this, SendActivity.class);
        i.putExtra("send_image", sendimage);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}
