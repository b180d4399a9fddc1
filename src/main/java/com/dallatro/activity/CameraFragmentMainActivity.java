/*
 * Starts the system picker or camera for a result, turns the returned image into a local file and
 * passes that file's path on. photoUri is set by capture() before the camera opens and read again
 * in onActivityResult. It is saved in the instance state so a result that arrives after recreation
 * still has its Uri. onCreate starts a source only on a fresh start, because after recreation the
 * earlier request is still pending.
 */
package com.dallatro.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.databinding.CamerafragmentActivityMainBinding;
import com.dallatro.utils.FileUtils;

import java.io.File;

/**
 * Gets the image to send: with the "target" extra "gallery" it opens the system's picker, with
 * "camera" the system's camera, and with neither it offers both. The image's file path then goes
 * to ImagePreviewsecActivity as "editedpicture".
 */
public class CameraFragmentMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult where the image is: a picker result carries it in
     * the result intent, and a camera result is read from photoUri.
     */
    private static final int PICK = 1, CAPTURE = 2;
    private CamerafragmentActivityMainBinding binding;
    /** Where the camera writes the photo. */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.camerafragment_activity_main);
        binding.btngallery.setOnClickListener(this);
        binding.btncamera.setOnClickListener(this);
        String target = getIntent().getStringExtra("target");
        // A saved state means a source may already be open, so only the Uri is restored and
        // nothing is launched again.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo");
        } else if ("gallery".equals(target)) {
            pick();
        } else if ("camera".equals(target)) {
            capture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo", photoUri);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons get this listener, so any view that is not the gallery button means
        // the camera.
        if (view == binding.btngallery) {
            pick();
        } else {
            capture();
        }
    }

    private void pick() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
    }

    private void capture() {
        // Inserting an empty row first gives the camera a MediaStore Uri to write the photo into.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled capture removes the empty row that capture() inserted.
            if (requestCode == CAPTURE) getContentResolver().delete(photoUri, null, null);
            // Started for one source: leaving that source leaves this screen too.
            if (getIntent().hasExtra("target")) finish();
            return;
        }
        File file = FileUtils.getFile(this, requestCode == PICK ? data.getData() : photoUri);
        if (file == null) {
            Toast.makeText(this, R.string.explore_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ImagePreviewsecActivity.class);
        intent.putExtra("editedpicture", file.getAbsolutePath());
        startActivity(intent);
        // Finishing here takes this screen off the back stack, so back from the preview skips it.
        finish();
    }
}
