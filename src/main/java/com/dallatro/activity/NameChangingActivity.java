/*
 * Lets the signed-in user edit their first and last name and saves the change to the server.
 * onCreate styles the status bar, inflates the layout and builds the session, application
 * controller and JSON parser. It then calls initViews, which pre-fills both fields from the
 * session's stored user details. Tapping save runs validation, which calls changeName only when
 * both trimmed names are non-empty. changeName posts the names with the stored access token, then
 * either copies the returned user into the controller and session and closes the screen, or shows
 * the server's per-field error messages.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityNameChangingBinding;
import com.dallatro.models.loginf.Login;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameChangingActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    Context context;
    private static final String TAG = "NameChangingActivity";
    SessionManager session;
    /**
     * Session user details read once in initViews; changeName later takes the access token from
     * this map, so initViews must run before any save.
     */
    HashMap<String, Object> user;
    /**
     * Holds an empty instance from onCreate until changeName replaces it with the parsed server
     * reply.
     */
    Login login;
    Gson gson;
    /**
     * The application object cast to Controller; its user field is overwritten with the server's
     * user after a successful save.
     */
    Controller controller;

    ActivityNameChangingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The status bar colour is set only on Lollipop and newer, where Window.setStatusBarColor
        // exists.
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorwhite));
        }

        context = this;


        View decorView = getWindow().getDecorView();
        // Only the light-status-bar flag is set, asking for dark status icons on the white bar;
        // setSystemUiVisibility replaces any flags that were set before.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_name_changing);

        // Session, controller and parser must exist before initViews, which reads the session
        // straight away.
        session = new SessionManager(context);
        controller = (Controller) context.getApplicationContext();
        login = new Login();
        gson = new Gson();

        initViews();
    }

    private void initViews() {
        user = session.getUserDetails();
        String firstName = (String) user.get("first_name");
        String lastName = (String) user.get("last_name");
        binding.newnameedt.setText(firstName);
        // Selecting at the text length puts the cursor after the pre-filled name, e.g. after the
        // fifth character of a five-letter name.
        binding.newnameedt.setSelection(firstName.length());
        binding.newlnameedt.setText(lastName);
        binding.newlnameedt.setSelection(lastName.length());
        binding.namebtnback.setOnClickListener(this);
        binding.cardbtnsavename.setOnClickListener(this);
        // The loader starts hidden and is shown only while changeName's request is in flight.
        binding.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.namebtnback:
                onBackPressed();
                break;
            case R.id.cardbtnsavename:
                validation();
                break;
        }
    }

    /**
     * Lifts the touched view to a translationZ of 16 over 150 ms on press, slowing as it rises,
     * and drops it back to 0 on release or cancel, speeding as it falls. Returning false leaves
     * the event unconsumed, so click handling on the same view still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator raiseAnimator = ObjectAnimator.ofFloat(v, "translationZ", 16);
                raiseAnimator.setDuration(150);
                raiseAnimator.setInterpolator(new DecelerateInterpolator());
                raiseAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(v, "translationZ", 0);
                lowerAnimator.setDuration(150);
                lowerAnimator.setInterpolator(new AccelerateInterpolator());
                lowerAnimator.start();
                break;
        }
        return false;
    }

    private void validation() {
        View focusView = null;
        // Earlier error marks are cleared first, so a field fixed since the last attempt no longer
        // shows its message.
        binding.newnameedt.setError(null);
        binding.newlnameedt.setError(null);

        boolean cancel = false;
        String firstName = binding.newnameedt.getText().toString().trim();
        String lastName = binding.newlnameedt.getText().toString().trim();
        // Only one field is flagged per attempt: last name is checked only when first name is
        // present, so with both blank only the first-name error appears.
        if (TextUtils.isEmpty(firstName)) {
            binding.newnameedt.setError(getString(R.string.enter_firstname));
            focusView = binding.newnameedt;
            cancel = true;
        } else if (TextUtils.isEmpty(lastName)) {
            binding.newlnameedt.setError(getString(R.string.enter_lastname));
            focusView = binding.newlnameedt;
            cancel = true;
        }

        if (cancel) {
            // focusView is set in every branch that sets cancel, so it is non-null here.
            focusView.requestFocus();
        } else {
            changeName(firstName, lastName);
        }
    }

    private void changeName(String fName, String lName) {
        // Shown here and hidden again in each handled outcome of the request.
        binding.loaderView.setVisibility(View.VISIBLE);
        HashMap<String, String> fields = new HashMap<>();
        fields.put("access_token", (String) user.get("access_token"));
        fields.put("first_name", fName);
        fields.put("last_name", lName);

        // The field map is passed to Post.AppendAuthKey before the call is built, so any entries
        // it adds are sent along with the token and both names.
        Post.AppendAuthKey(fields);
        NetworkService.urlServices.change_user_data(fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A missing body, as with an error status, is routed to onFailure with the HTTP
                // code so the loader is still hidden.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String res = response.body().string();
                    if (res != null) {
                        login = gson.fromJson(res, Login.class);
                        if (login != null) {
                            // A reply with no errors map counts as success: the returned names are
                            // stored in the session, the display name is rebuilt from them, and
                            // the screen closes.
                            if (login.getErrors() == null) {
                                controller.user = login.getUser();
                                session.setFirstName(controller.user.getFirst_name());
                                session.setLastName(controller.user.getLast_name());

                                session.setDisplayName();
                                finish();
                                binding.loaderView.setVisibility(View.GONE);
                            } else {
                                View focusView = null;
                                binding.newnameedt.setError(null);
                                binding.newlnameedt.setError(null);
                                // Each error entry maps a field name to a list of integer codes;
                                // only the first code is shown, turned into text through
                                // ErrorCodes.getByValue and ErrorCodes.MESSAGES. Keys other than
                                // first_name and last_name are skipped, and when both fields have
                                // errors the one visited last keeps focus.
                                Iterator<Map.Entry<Object, List<Integer>>> iterator = login.getErrors().entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<Object, List<Integer>> entry = iterator.next();
                                    switch ((String) entry.getKey()) {
                                        case "first_name":

                                            List<Integer> firstNameErrors = entry.getValue();
                                            binding.newnameedt.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(firstNameErrors.get(0))));
                                            focusView = binding.newnameedt;
                                            break;

                                        case "last_name":
                                            List<Integer> lastNameErrors = entry.getValue();
                                            binding.newlnameedt.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(lastNameErrors.get(0))));
                                            focusView = binding.newlnameedt;
                                            break;
                                    }
                                    // Each entry is removed from the map being iterated once it
                                    // has been read.
                                    iterator.remove();
                                }
                                if (focusView != null) {
                                    focusView.requestFocus();
                                }
                                binding.loaderView.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure to read the body is handled like a network failure, which only
                    // hides the loader.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                binding.loaderView.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
