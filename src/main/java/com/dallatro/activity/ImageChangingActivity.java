/*
 * Runs the profile picture change in steps. A gallery pick or camera capture returns through
 * onActivityResult, which resolves it to a local File and shows it. The save button then uploads
 * that File as a multipart request. The file field is the state that gates the upload: it stays
 * null until a source returns a readable image. fileUri carries the camera's target from
 * takePicture() to onActivityResult, and a successful upload stores the server's new image path in
 * the session before closing.
 */
package com.dallatro.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.databinding.ActivityImageChangingBinding;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.services.PostParams;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.FileUtils;
import com.dallatro.utils.ImageUtils;
import com.dallatro.utils.MarshallowPermission;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the profile picture: the user picks one from the gallery or takes one with the camera,
 * sees it, and saves it as the new profile picture on the server.
 */
public class ImageChangingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These codes let onActivityResult choose between the result intent's Uri and fileUri.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    ActivityImageChangingBinding binding;
    SessionManager session;
    Uri fileUri;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_changing);
        session = new SessionManager(getApplicationContext());
        // The session keeps the picture as a path that is appended to the service's base URL.
        Picasso.with(this).load(NetworkService.BASE_URL + session.getUserDetails().get("profile_pic"))
                .placeholder(R.drawable.profileimage)
                .into(binding.newprofileimage);
        binding.imagebtnback.setOnClickListener(this);
        binding.btnimagegallery.setOnClickListener(this);
        binding.btnimagecamera.setOnClickListener(this);
        binding.cardbtnsaveimage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebtnback:
                onBackPressed();
                break;
            case R.id.btnimagegallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_GALLERY);
                break;
            case R.id.btnimagecamera:
                // When the check fails, the capture starts only from onRequestPermissionsResult
                // after the camera request comes back granted.
                if (MarshallowPermission.check_camera_Permission(this)) takePicture();
                break;
            case R.id.cardbtnsaveimage:
                // Before any successful pick the file field is null, so there is nothing to upload
                // yet.
                if (file == null) Toast.makeText(this, R.string.st_pick_first, Toast.LENGTH_SHORT).show();
                else uploadImage();
                break;
        }
    }

    private void takePicture() {
        ContentValues values = new ContentValues();
        // The title is the current time in milliseconds plus .jpg, so it differs for each capture.
        values.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis() + ".jpg");
        fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The grant flags let the camera app read and write the content Uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array or a denial leaves the screen unchanged; only a granted
        // camera request resumes the capture.
        if (requestCode == MarshallowPermission.REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result keeps the previous file and preview.
        if (resultCode != RESULT_OK) return;
        Uri uri = requestCode == REQUEST_CODE_GALLERY ? data.getData() : fileUri;
        if (uri == null) return;
        file = FileUtils.getFile(this, uri);
        // The file field is assigned even when null, which drops an earlier pick so that save asks
        // again; the preview is cropped to 300 by 300 only for a resolved file.
        if (file != null) Picasso.with(this).load(file).resize(300, 300).centerCrop().into(binding.newprofileimage);
    }

    private void uploadImage() {
        // The loader stays visible until one of the two callbacks hides it.
        binding.loaderView.setVisibility(View.VISIBLE);
        RequestBody accessToken = RequestBody.create(MultipartBody.FORM, session.getAccessToken());
        RequestBody uploadType = RequestBody.create(MultipartBody.FORM, PostParams.POST_UPLOAD_TYPE_PROFILE_PICTURE);
        RequestBody authKey = RequestBody.create(MultipartBody.FORM, Post.AuthKey());
        // The part's media type is taken from the file name through ImageUtils.
        RequestBody imageBody = RequestBody.create(MediaType.parse(ImageUtils.getMimeType(file.getName())), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData(PostParams.POST_IMAGE, file.getName(), imageBody);

        // Retrofit runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so they can change views.
        NetworkService.urlServices.upload_image_(accessToken, uploadType, authKey, image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                binding.loaderView.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // optBoolean gives false when status is absent, which falls through to the
                    // failure toast.
                    if (json.optBoolean("status")) {
                        // A status without data.image throws JSONException and ends in the toast
                        // instead of closing.
                        session.setProfilePic(json.getJSONObject("data").getString("image"));
                        finish();
                        return;
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Reached for a false status and for any read or parse error, because the success
                // path returns early.
                Toast.makeText(ImageChangingActivity.this, R.string.st_upload_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                binding.loaderView.setVisibility(View.GONE);
                Toast.makeText(ImageChangingActivity.this, R.string.st_upload_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
