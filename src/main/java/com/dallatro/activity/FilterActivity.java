/*
 * Lets the user set how they receive content: an on/off switch, a gender choice of both, male or
 * female, and a hashtag text. On creation the screen is filled from SessionManager values. Taps on
 * the gender buttons and the switch only change fields in memory until the submit button sends
 * them. Submitting shows a loader and posts access token, mode, gender and hashtags through
 * NetworkService; a successful reply copies the user's returned settings back into the session.
 * The loader is hidden on every reply and on failure.
 */
package com.dallatro.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityFilterBinding;
import com.dallatro.models.identity.User;
import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.suke.widget.SwitchButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityFilterBinding binding;
    private Context mContext;
    private Controller mController;
    private SessionManager session;
    private HashMap<String, Object> user;

    private List<String> haslist = new ArrayList<>();
    private List<String> seconlist = new ArrayList<>();
    String formated = null, sec = null, gender_string=null;

    private String hastags = "";
    private String hash = "#";

    public boolean isinfoClicked;

    private static final String TAG = "FilterActivity";


    /**
     * Working copies of the three options: initviews seeds them from the session, the UI changes
     * them, and updateReceivingOptions sends them.
     */
    private String receiveGender;
    private String receiveHashtags;
    private boolean receiveMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.main_background));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        // The binding must exist before initviews, which reads and wires its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);


        mContext = this;
        mController = (Controller) mContext.getApplicationContext();
        // The session is created before initviews because that method reads the stored receiving
        // options from it.
        session = new SessionManager(mContext);
        user = session.getUserDetails();


        initviews();
    }

    private void initviews() {

        binding.sendbtnback.setOnClickListener(this);
        binding.cardbtnsubmit.setOnClickListener(this);
        binding.relpublic.setOnClickListener(this);
        binding.btnmale.setOnClickListener(this);
        binding.btnfemale.setOnClickListener(this);

        // Stored hashtags are only shown here; what submit later sends is the field's current
        // text, not this value.
        receiveHashtags = session.getReceivingHashtags();
        binding.hashtag.setText(receiveHashtags);

        receiveMode = session.getReceivingModeNew();
        if (receiveMode) {
            binding.btnrecieve.setChecked(true);
        } else {
            binding.btnrecieve.setChecked(false);
        }

        //Toggle button
        binding.btnrecieve.toggle();
        binding.btnrecieve.isChecked();
        binding.btnrecieve.toggle(true);
        binding.btnrecieve.setShadowEffect(true);
        binding.btnrecieve.setEnabled(true);
        binding.btnrecieve.setEnableEffect(true);

        // Only the field changes here; the new mode reaches the server and the session only after
        // a successful submit.
        binding.btnrecieve.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                receiveMode = isChecked;
            }
        });

        // Guarded because a switch on a null string throws. A stored value other than b, m or f is
        // kept in receiveGender, but no button gets highlighted.
        receiveGender = session.getReceivingGender();
        if (receiveGender != null)
            selectGender(receiveGender);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendbtnback:
                onBackPressed();
                break;
            case R.id.cardbtnsubmit:
                validation();
                break;
            case R.id.relpublic:
                selectGender("b");
                break;
            case R.id.btnmale:
                selectGender("m");
                break;
            case R.id.btnfemale:
                selectGender("f");
                break;
        }
    }

    /**
     * Despite its name, no check of the input happens: the hashtag text is trimmed and sent even
     * when it is empty. Any error marker on the field is cleared first.
     */
    private void validation() {

        binding.loaderviewFilter.setVisibility(View.VISIBLE);
        receiveHashtags = binding.hashtag.getText().toString().trim();
        binding.hashtag.setError(null);
        updateReceivingOptions();
    }

    /**
     * Paints the chosen button purple with white text and resets the other two to white with the
     * default text color, so exactly one looks selected. The code letter is kept in receiveGender.
     * An unknown code matches no case and changes nothing.
     */
    private void selectGender(String gender) {
        switch (gender) {
            case "b":
                receiveGender = "b";

                binding.relpublic.setBackgroundColor(getResources().getColor(R.color.purple));
                binding.publictext.setTextColor(getResources().getColor(R.color.colorwhite));

                binding.btnmale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.maletxt.setTextColor(getResources().getColor(R.color.textcolor1));

                binding.btnfemale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.femaletxt.setTextColor(getResources().getColor(R.color.textcolor1));
                break;
            case "m":
                receiveGender = "m";
                binding.btnmale.setBackgroundColor(getResources().getColor(R.color.purple));
                binding.maletxt.setTextColor(getResources().getColor(R.color.colorwhite));

                binding.relpublic.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.publictext.setTextColor(getResources().getColor(R.color.textcolor1));

                binding.btnfemale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.femaletxt.setTextColor(getResources().getColor(R.color.textcolor1));

                break;
            case "f":
                receiveGender = "f";
                binding.btnfemale.setBackgroundColor(getResources().getColor(R.color.purple));
                binding.femaletxt.setTextColor(getResources().getColor(R.color.colorwhite));

                binding.relpublic.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.publictext.setTextColor(getResources().getColor(R.color.textcolor1));

                binding.btnmale.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                binding.maletxt.setTextColor(getResources().getColor(R.color.textcolor1));
                break;
        }
    }

    private void updateReceivingOptions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", session.getAccessToken());
        // The boolean mode is sent as a digit; for example, true becomes "1".
        map.put("receive", receiveMode ? "1" : "0");
        // If no gender was ever chosen and the session held none, this value is null.
        map.put("gender", receiveGender);
        map.put("hashtags", receiveHashtags);


        Post.AppendAuthKey(map);
        Call<ResponseBody> filterRequest = NetworkService.urlServices.update_receive_option_(map);
        filterRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A reply without a body is routed to onFailure so the loader is still hidden.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {

                    String body = response.body().string();
                    if (body != null) {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(body);
                        // Only a reply whose status is true updates the session. It stores the
                        // server's returned user values rather than the local fields, so the
                        // session matches what the server accepted. A false or missing status
                        // changes nothing.
                        if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                            User updatedUser = gson.fromJson(jsonObject.getJSONObject("user").toString(), User.class);
                            session.setReceivingGender(updatedUser.getReceiving_gender());
                            session.setReceivingHashtags(updatedUser.getHashtags());
                            session.setReceivingModeNew(updatedUser.isReceiving_mode_new());
                        }

                    }
                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged; the screen stays open, and the
                    // finally block clears the loader.
                    e.printStackTrace();
                } finally {
                    binding.loaderviewFilter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure leaves the session unchanged and only hides the loader.
                binding.loaderviewFilter.setVisibility(View.GONE);
            }
        });
    }
}
