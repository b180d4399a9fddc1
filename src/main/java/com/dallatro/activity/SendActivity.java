/*
 * Collects the audience settings for one outgoing post, either text or an image passed in by
 * intent extras, and uploads it as a multipart form through NetworkService. The click handlers,
 * seek bar and number picker write the shared fields item, gender, distance and count, and the
 * send button reads them in the validation method matching sendposttype. When validation passes,
 * the matching send method builds the form parts and enqueues the call. Once the server answers
 * with a readable JSON body, MainActivity is restarted on a fresh task, with a result message for
 * the profile fragment.
 */
package com.dallatro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivitySendBinding;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.FileUtils;
import com.dallatro.utils.ImageUtils;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SendActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "SendActivity";
    SessionManager session;
    HashMap<String, Object> userinfo;
    /**
     * Sub type sent to the server: "1" for single and "2" for broadcast, written only by
     * singleSelected and braodcastSelected.
     */
    String item = null;
    /**
     * Audience value "a", "m" or "f", written only by the matching selected method; the unselected
     * methods never clear it.
     */
    String gender = null;
    String txt = null;
    /**
     * Seek bar distance in miles; it stays 0 until the seek bar listener fires, and validation
     * treats 0 as 1.
     */
    int distance = 0;
    /**
     * Number picker value; it stays 0 until the picker reports a change, and validation treats 0
     * as 1.
     */
    int count;
    List<String> haslist = new ArrayList<>();
    /**
     * These two values equal the strings initViews stores in sendposttype, so onClick can compare
     * against them.
     */
    String sendtext = "text";
    String sendimage = "send_image";
    String sendposttype = null;

    String imagepath = null;
    Controller mController;
    Context mContext;
    MainActivity mainActivity;
    /**
     * File URI built from imagepath; sendimagepost uses it for both the upload file and its MIME
     * type.
     */
    Uri outputUri;
    /**
     * Read from the hashtag field on each send attempt and posted as a form part exactly as typed,
     * empty included.
     */
    String hashtags = null;
    private ActivitySendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.main_background));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send);
        session = new SessionManager(getApplicationContext());
        mContext = getApplicationContext();
        // The cast throws ClassCastException unless the application object is a Controller.
        mController = (Controller) mContext;
        mainActivity = new MainActivity();
        initViews();
    }

    @SuppressLint("NewApi")
    private void initViews() {
        // Supplies the access_token that both send methods post.
        userinfo = session.getUserDetails();

        //getting text from activity
        Intent intent = getIntent();
        txt = intent.getStringExtra("text");
        imagepath = intent.getStringExtra("send_image");

        if (txt != null) {
            sendposttype = "text";
        }
        // Checked after the text extra, so the image path wins if both extras are present; with
        // neither, sendposttype stays null and the send button does nothing.
        if (imagepath != null) {
            sendposttype = "send_image";
            outputUri = Uri.fromFile(new File(imagepath));
        }

        // Getting the number picker

        binding.numbeerpicker.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                count = value;
            }
        });

        binding.relsingle.setOnClickListener(this);
        binding.relbraodcast.setOnClickListener(this);
        binding.btnmale.setOnClickListener(this);
        binding.btnfemale.setOnClickListener(this);
        binding.relpublic.setOnClickListener(this);
        binding.btnsendimagetext.setOnClickListener(this);
        binding.sendbtnback.setOnClickListener(this);

        // Progress is set before the listener is attached, so distance stays 0 here while the
        // label shows 1 mile.
        binding.materialSeekBar.setProgress(1);
        binding.txtmiles.setText(String.format(getString(R.string.format_miles_d), binding.materialSeekBar.getProgress()));

        // Together with the mapping of 0 to 1 below, this keeps distance within 1 to 60.
        binding.materialSeekBar.setMax(60);

        binding.materialSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {


                // Progress 0 is shown and stored as 1 mile; for example, progress 25 stores 25 and
                // the label shows 25.
                if (progress == 0) {
                    binding.txtmiles.setText(String.format(getString(R.string.format_miles_d), 1));
                    distance = 1;

                }
                if (progress < 1) {
                    binding.txtmiles.setText(String.format(getString(R.string.format_miles_d), 1));
                } else {
                    distance = progress;
                }
                binding.txtmiles.setText(String
                        .format(getString(R.string.format_miles_d), distance));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Initial state is broadcast and public, leaving item as "2" and gender as "a", so a user
        // who changes nothing still passes validation.
        singleUnSelected();
        braodcastSelected();
        male_UnSelected();
        female_UnSelected();
        publicsSelected();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendbtnback:
                onBackPressed();
                break;
            case R.id.btnsendimagetext:
                // Selects the path by how the screen was launched, not by anything chosen on it.
                if (sendposttype != null && sendposttype.equals(sendtext)) {
                    sendTextValidation();
                } else if (sendposttype != null && sendposttype.equals(sendimage)) {
                    sendimagevalidation();
                }
                break;

            case R.id.relsingle:

                // The people count card is hidden for single, since a single post always sends a
                // count of 1.
                binding.cardnop.setVisibility(View.GONE);
                braodcastUnSelected();
                singleSelected();
                break;

            case R.id.relbraodcast:
                binding.cardnop.setVisibility(View.VISIBLE);
                singleUnSelected();
                braodcastSelected();
                break;

            case R.id.relpublic:
                // Each audience choice restyles the other two as unselected before selecting
                // itself, so only one looks active and gender holds its value.
                male_UnSelected();
                female_UnSelected();
                publicsSelected();
                break;

            case R.id.btnmale:
                public_UnSelected();
                female_UnSelected();
                maleSelected();
                break;

            case R.id.btnfemale:
                public_UnSelected();
                male_UnSelected();
                femaleSelected();
                break;
        }
    }

    private void sendTextValidation() {

        // The list is rebuilt on every attempt, so repeated taps do not add entries.
        haslist.clear();

        //Extracting values from the fields
        String extracttxt = txt;
        String extractsubtype = item;
        String extractgender = gender;
        int extractdistance;
        int extractcount;

        if (distance == 0) {
            extractdistance = 1;
        } else {
            extractdistance = distance;
        }

        if (count == 0) {
            extractcount = 1;
        } else {
            extractcount = count;
        }

        // builds the hashtag list from a fixed "#" text
        Pattern hashPattern = Pattern.compile("#");

        String hashText = "#";

        Matcher hashMatcher = hashPattern.matcher(hashText);

        // With the fixed "#" text this finds a match, so the list becomes just "#".
        if (hashMatcher.find()) {

            String[] words = hashText.split("[ ]+");
            for (int i = 0; i < words.length; i++) {
                haslist.add(words[i]);
                Log.e(TAG, "validation: list" + haslist);
            }
        } else {
            String[] words = hashText.split("[ ]+");
            for (int i = 0; i < words.length; i++) {
                haslist.add("@" + words[i]);
                Log.e(TAG, "validation: list" + haslist);
            }
        }


        //getting hashtag from the edittext.
        hashtags = binding.hashtag.getText().toString();


        boolean invalid = false;
        // Only the first failing check shows its own toast; the general toast below follows it.
        if (TextUtils.isEmpty(extracttxt)) {
            invalid = true;
            Toast.makeText(this, "Please enter something", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(extractsubtype)) {
            invalid = true;
            Toast.makeText(this, "Please select", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(extractgender)) {
            invalid = true;
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
        } else if (extractdistance <= 0) {
            invalid = true;
            Toast.makeText(this, "Please select distance", Toast.LENGTH_SHORT).show();
        } else if (extractcount <= 0) {
            invalid = true;
            Toast.makeText(this, "Please select number of people", Toast.LENGTH_SHORT).show();

        }

        if (invalid) {
            Toast.makeText(this, "please select every field", Toast.LENGTH_SHORT).show();
        } else if (extractsubtype.equals("1")) {
            send_post(extracttxt, "1", 1, extractgender, extractdistance);
        } else {
            send_post(extracttxt, "2", extractcount, extractgender, extractdistance);
        }

    }

    private void send_post(String txt,
                           String subtype,
                           int count,
                           String gender,
                           int distance) {

        // The loader stays visible until one of the callbacks hides it.
        binding.loaderView.setVisibility(View.VISIBLE);

        RequestBody access_token = RequestBody.create(MultipartBody.FORM, (String) userinfo.get("access_token"));
        // "t" marks a text post; the image post sends "i", a null text part and a file part
        // instead.
        RequestBody type = RequestBody.create(MultipartBody.FORM, "t");
        RequestBody authKey = RequestBody.create(MultipartBody.FORM, Post.AuthKey());
        RequestBody messagetext = RequestBody.create(MultipartBody.FORM, txt);
        RequestBody sub_type = RequestBody.create(MultipartBody.FORM, subtype);
        RequestBody peoplecount = RequestBody.create(MultipartBody.FORM, String.valueOf(count));
        RequestBody usergender = RequestBody.create(MultipartBody.FORM, gender);
        RequestBody userdistance = RequestBody.create(MultipartBody.FORM, String.valueOf(distance));
        RequestBody hashtag = RequestBody.create(MultipartBody.FORM, hashtags);

        final Call<ResponseBody> call = NetworkService.urlServices.explore_(access_token, type, messagetext, null,
                sub_type, peoplecount, usergender, userdistance, hashtag, authKey);
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they may touch views and show toasts.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A missing body, for example on an error status, goes to onFailure with the
                // status code.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {


                    // string() reads the whole body and can be called only once.
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject object = new JSONObject(responseBody);

                        // Success needs no "errors" key and a "success" value of true; a
                        // non-boolean "success" throws JSONException and lands in the catch.
                        if (!object.has("errors") && object.has("success") && object.getBoolean("success")) {

                            Intent intent = new Intent(SendActivity.this, MainActivity.class);
                            // Both outcomes clear the task and reopen MainActivity on the profile
                            // fragment, differing only in the message extra, so back cannot return
                            // to the send screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("fragment", "ProfileFragment");
                            intent.putExtra("makeText", "Your explore message was sent successfully");
                            startActivity(intent);
                            SendActivity.this.finish();
                        } else {
                            Intent intent = new Intent(SendActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("fragment", "ProfileFragment");
                            intent.putExtra("makeText", "Apologize, an unexpected error occurred, please try later");
                            startActivity(intent);
                            SendActivity.this.finish();
                        }
                    }


                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SendActivity.this, "Apologize, an unexpected error occurred, please try later", Toast.LENGTH_SHORT).show();
                } finally {
                    binding.loaderView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure or an error status only hides the loader and shows no message.
                binding.loaderView.setVisibility(View.GONE);
            }
        });
    }

    private void sendimagevalidation() {

        // Mirrors sendTextValidation but checks the image path first, and its sub type toast says
        // "type".
        haslist.clear();
        Log.e(TAG, "sendimagevalidation: >>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        //extracting the values of the fields
        String extractimagepath = imagepath;
        String extractsubtype = item;
        String extractgender = gender;
        int extractdistance;
        int extractcount;

        if (distance == 0) {
            extractdistance = 1;
        } else {
            extractdistance = distance;
        }

        if (count == 0) {
            extractcount = 1;
        } else {
            extractcount = count;
        }

        // builds the hashtag list from a fixed "#" text

        Pattern hashPattern = Pattern.compile("#");
        String hashText = "#";

        Matcher hashMatcher = hashPattern.matcher(hashText);

        // the logged find() consumes the only match, so the next find() searches past it
        Log.e(TAG, "gettfft: hasDigit" + hashMatcher.find());

        // Because the logged find() already took the only match, this returns false, and the else
        // branch stores "@#".
        if (hashMatcher.find()) {

            String[] words = hashText.split("[ ]+");
            for (int i = 0; i < words.length; i++) {
                haslist.add(words[i]);
                Log.e(TAG, "validation: list" + haslist);
            }
        } else {
            String[] words = hashText.split("[ ]+");
            for (int i = 0; i < words.length; i++) {
                haslist.add("@" + words[i]);
                Log.e(TAG, "validation: list" + haslist);
            }
        }

        hashtags = binding.hashtag.getText().toString();

        // validation
        boolean invalid = false;
        // The image path comes only from the launch intent, so nothing on this screen can fix an
        // empty one.
        if (TextUtils.isEmpty(extractimagepath)) {
            invalid = true;
            Toast.makeText(this, "Please select Image", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(extractsubtype)) {
            invalid = true;
            Toast.makeText(this, "Please select type", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(extractgender)) {
            invalid = true;
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
        } else if (extractdistance <= 0) {
            invalid = true;
            Toast.makeText(this, "Please select distance", Toast.LENGTH_SHORT).show();
        } else if (extractcount <= 0) {
            invalid = true;
            Toast.makeText(this, "Please select number of people", Toast.LENGTH_SHORT).show();
        }

        if (invalid) {
            Toast.makeText(this, "please select every field", Toast.LENGTH_SHORT).show();
        } else if (extractsubtype.equals("1")) {
            // Same rule as text posts: a single post sends a count of 1 and ignores the picker.
            sendimagepost("1", 1, extractgender, extractdistance);
        } else {
            sendimagepost("2", extractcount, extractgender, extractdistance);
        }
    }

    private void sendimagepost(String subtype,
                               int count,
                               String gender,
                               int distance) {

        binding.loaderView.setVisibility(View.VISIBLE);

        RequestBody access_token = RequestBody.create(MultipartBody.FORM, (String) userinfo.get("access_token"));
        // "i" marks an image post; the text part is null and the file part carries the content.
        RequestBody type = RequestBody.create(MultipartBody.FORM, "i");
        RequestBody authKey = RequestBody.create(MultipartBody.FORM, Post.AuthKey());
        RequestBody sub_type = RequestBody.create(MultipartBody.FORM, subtype);
        RequestBody peoplecount = RequestBody.create(MultipartBody.FORM, String.valueOf(count));
        RequestBody usergender = RequestBody.create(MultipartBody.FORM, gender);
        RequestBody userdistance = RequestBody.create(MultipartBody.FORM, String.valueOf(distance));
        RequestBody hashtag = RequestBody.create(MultipartBody.FORM, hashtags);

        // Resolves the file URI built in initViews into a File for upload.
        File file = FileUtils.getFile(this, outputUri);

        // The MIME type is derived from the path of the same URI.
        RequestBody requestFile = RequestBody.create(MediaType.parse(ImageUtils.getMimeType(outputUri.getPath())), file);
        // The file is sent in the "message_image" field under its own file name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("message_image", file.getName(), requestFile);

        final Call<ResponseBody> call = NetworkService.urlServices.explore_(access_token, type, null, fileToUpload,
                sub_type, peoplecount, usergender, userdistance, hashtag, authKey);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // As in send_post, a missing body is routed to onFailure with the status code.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {

                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        JSONObject object = new JSONObject(responseBody);

                        // Same success rule and navigation as send_post.
                        if (!object.has("errors") && object.has("success") && object.getBoolean("success")) {

                            Intent intent = new Intent(SendActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("fragment", "ProfileFragment");
                            intent.putExtra("makeText", "Your explore message was sent successfully");
                            startActivity(intent);
                            SendActivity.this.finish();
                        } else {
                            Intent intent = new Intent(SendActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("fragment", "ProfileFragment");
                            intent.putExtra("makeText", "Apologize, an unexpected error occurred, please try later");
                            startActivity(intent);
                            SendActivity.this.finish();
                        }
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SendActivity.this, "Apologize, an unexpected error occurred, please try later", Toast.LENGTH_SHORT).show();
                } finally {
                    binding.loaderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failures and missing bodies only hide the loader, with no message.
                binding.loaderView.setVisibility(View.GONE);
            }
        });

    }

    //  single

    public void singleSelected() {
        // The selected style is a purple background with the selected text color; the sub type is
        // recorded at the same moment.
        binding.relsingle.setBackgroundColor(getResources().getColor(R.color.purple));
        binding.txtsinggle.setTextColor(getResources().getColor(R.color.textcolorpurp));
        item = "1";
    }

    public void singleUnSelected() {
        // Only restyles; item keeps its value until another selected method replaces it.
        binding.relsingle.setBackground(getResources().getDrawable(R.drawable.flag_transparent));
        binding.txtsinggle.setTextColor(getResources().getColor(R.color.txtcolor_gray));
    }

//    broadcast

    public void braodcastSelected() {
        binding.relbraodcast.setBackgroundColor(getResources().getColor(R.color.purple));
        binding.txtbroadcast.setTextColor(getResources().getColor(R.color.textcolorpurp));
        item = "2";
    }

    public void braodcastUnSelected() {
        binding.relbraodcast.setBackground(getResources().getDrawable(R.drawable.flag_transparent));
        binding.txtbroadcast.setTextColor(getResources().getColor(R.color.purple));

    }

//    public

    public void publicsSelected() {
        // Public is the default audience and sends gender "a".
        binding.relpublic.setBackgroundColor(getResources().getColor(R.color.purple));
        binding.publictext.setTextColor(getResources().getColor(R.color.colorwhite));
        gender = "a";
    }

    /**
     * Only restyles; gender is replaced only when male or female is selected.
     */
    public void public_UnSelected() {
        binding.relpublic.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        binding.publictext.setTextColor(getResources().getColor(R.color.textcolor1));
    }

//    male

    public void maleSelected() {
        binding.btnmale.setBackgroundColor(getResources().getColor(R.color.purple));
        binding.maletxt.setTextColor(getResources().getColor(R.color.colorwhite));
        gender = "m";
    }

    public void male_UnSelected() {
        binding.btnmale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        binding.maletxt.setTextColor(getResources().getColor(R.color.textcolor1));
    }


//    female

    public void femaleSelected() {
        binding.btnfemale.setBackgroundColor(getResources().getColor(R.color.purple));
        binding.femaletxt.setTextColor(getResources().getColor(R.color.colorwhite));
        gender = "f";
    }

    public void female_UnSelected() {
        binding.btnfemale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
        binding.femaletxt.setTextColor(getResources().getColor(R.color.textcolor1));
    }

}
