/*
 * Lets a signed-in user change their password: the screen checks the three fields locally, then
 * posts the current, new and repeated password to the backend change-password endpoint. Control
 * runs from the save button's click through validation() into changePassword(). Only when the
 * backend reports success are the new password stored in the session and the Firebase user's
 * password updated, and only after that update succeeds does the screen close. Backend field
 * errors are mapped to messages and shown on the matching input. The save button also lifts while
 * pressed and drops back when released.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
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
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityPasswordChangingBinding;
import com.dallatro.models.loginf.Login;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordChangingActivity extends AppCompatActivity  implements View.OnClickListener,View.OnTouchListener {

    private static final String TAG = "PasswordChangingActivit";
    SessionManager session;
    ActivityPasswordChangingBinding binding;
    /**
     * Session details loaded in initViews; only the "access_token" entry is read, when the request
     * is built.
     */
    HashMap<String, Object> user;
    Controller controller;
    Login login;
    Gson gson;
    FirebaseAuth firebaseAuth;

    /**
     * Styles the window, inflates the data-bound layout, then creates the helpers; initViews must
     * run last because it reads both the binding and the session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.colorwhite));
        }
        // Asks for dark status-bar icons so they stay visible on the white bar set above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_changing);
        session = new SessionManager(getApplicationContext());
        controller = (Controller) getApplicationContext();
        login = new Login();
        gson = new Gson();
        firebaseAuth = FirebaseAuth.getInstance();
        initViews();
    }

    /**
     * Wires the save button for both touch feedback and clicks, and hides the loader until a
     * request starts.
     */
    private void initViews() {
        user = session.getUserDetails();
        binding.cardbtnsavepasswrd.setOnTouchListener(this);
        binding.cardbtnsavepasswrd.setOnClickListener(this);
        binding.passbtnback.setOnClickListener(this);
        binding.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.passbtnback:
                onBackPressed();
                break;
            case R.id.cardbtnsavepasswrd:
                validation();
                break;
        }
    }

    /**
     * Animates elevation as the button is pressed and released, giving press feedback on the card.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raises the view to a translationZ of 16 (4 × 4) over 150 ms; ACTION_UP and
                // ACTION_CANCEL bring it back to 0.
                ObjectAnimator raiseAnimator = ObjectAnimator.ofFloat(v, "translationZ", 4f * 4f);
                raiseAnimator.setDuration(150);
                raiseAnimator.setInterpolator(new DecelerateInterpolator());
                raiseAnimator.start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(v, "translationZ", 0f);
                lowerAnimator.setDuration(150);
                lowerAnimator.setInterpolator(new AccelerateInterpolator());
                lowerAnimator.start();
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires after the animation starts.
        return false;
    }

    /**
     * Clears old errors, then applies the checks in a fixed order as an else-if chain, so only the
     * first failing field gets an error and focus; the request is sent only when all checks pass.
     */
    private void validation() {
        binding.currentpasswrd.setError(null);
        binding.newpasswrd.setError(null);
        binding.cnfrmnewpaswrd.setError(null);
        // Values are trimmed before checking, so "  abcde " becomes "abcde" (length 5) and fails
        // the minimum of 6; the trimmed values are also what gets sent.
        String crntpass = binding.currentpasswrd.getText().toString().trim();
        String newpass = binding.newpasswrd.getText().toString().trim();
        String cnfrmnewpaswrd = binding.cnfrmnewpaswrd.getText().toString().trim();
        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(crntpass)) {
            binding.currentpasswrd.setError(getString(R.string.currentpass));
            focusView = binding.currentpasswrd;
            cancel = true;
        } else if (crntpass.length() < 6) {
            binding.currentpasswrd.setError(getString(R.string.passcahr));
            focusView = binding.currentpasswrd;
            cancel = true;
        } else if (TextUtils.isEmpty(newpass)) {
            binding.newpasswrd.setError(getString(R.string.new_pass));
            focusView = binding.newpasswrd;
            cancel = true;
        } else if (newpass.length() < 6) {
            binding.newpasswrd.setError(getString(R.string.passcahr));
            focusView = binding.newpasswrd;
            cancel = true;
        } else if (TextUtils.isEmpty(cnfrmnewpaswrd)) {
            binding.cnfrmnewpaswrd.setError(getString(R.string.cnfrmpass));
            focusView = binding.cnfrmnewpaswrd;
            cancel = true;
        } else if (cnfrmnewpaswrd.length() < 6) {
            binding.cnfrmnewpaswrd.setError(getString(R.string.passcahr));
            focusView = binding.cnfrmnewpaswrd;
            cancel = true;
        } else if (!newpass.equals(cnfrmnewpaswrd)) {
            binding.cnfrmnewpaswrd.setError(getString(R.string.passdidnotmatch));
            focusView = binding.cnfrmnewpaswrd;
            cancel = true;
        }
        // When cancel is set, focusView was always assigned in the same branch, so requesting
        // focus here cannot hit a null.
        if (cancel) {
            focusView.requestFocus();
        } else {
           changePassword(crntpass,newpass,cnfrmnewpaswrd);
        }

    }
    /**
     * Shows the loader, builds the form parameters, and sends them asynchronously; the result is
     * handled in the callback on the main thread.
     */
    private void changePassword(String currentPassword, String newPassword, String confirmPassword) {
        binding.loaderView.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", (String) user.get("access_token"));
        params.put("old_password",currentPassword);
        params.put("new_password",newPassword);
        params.put("re_enter_password",confirmPassword);
        // Adds the app's auth key to the same map before it is handed to the service call.
        Post.AppendAuthKey(params);
        Call<ResponseBody> call = NetworkService.urlServices.change_password_(params);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A missing body is sent to onFailure, which hides the loader; the early return
                // skips the try block, so its finally does not run for this case.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                String content = null;
                try {
                    content = response.body().string();
                    if(content != null){
                        JSONObject jsonObject = new JSONObject(content);
                        // Success needs the "success" key present and true; any other reply
                        // without an "errors" object leaves the screen open without a message.
                        if(jsonObject.has("success") && jsonObject.getBoolean("success")){
                            // The session password is updated before the Firebase update, so it
                            // already holds the new value even if the Firebase step fails.
                            session.setPassword(newPassword);
                            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                            // The screen closes only when the Firebase password update completes
                            // successfully; otherwise a toast is shown and the user stays here.
                            firebaseUser.updatePassword(newPassword).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if(task.isSuccessful()){
                                        finish();
                                    } else {
                                        Toast.makeText(PasswordChangingActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        else if(jsonObject.has("errors")) {
                            // Errors from a previous attempt are cleared first so only the fields
                            // named in this reply show a message.
                            View focusView = null;
                            binding.currentpasswrd.setError(null);
                            binding.newpasswrd.setError(null);
                            binding.cnfrmnewpaswrd.setError(null);
                            JSONObject errorsObject = jsonObject.getJSONObject("errors");
                            if (errorsObject != null) {
                                if (errorsObject.has("old_password")) {
                                    JSONArray error = errorsObject.getJSONArray("old_password");
                                    if(error != null){
                                        // Only the first entry of each field's error array is
                                        // read; it may arrive as a numeric string or an integer,
                                        // and both are turned into an int code.
                                        int errorCode = 0;
                                        if (error.get(0) instanceof String)
                                            errorCode = Integer.parseInt((String) error.get(0));
                                        else if (error.get(0) instanceof Integer)
                                            errorCode = (int) error.get(0);
                                        // A code of 0 (or an entry that is neither type) shows
                                        // nothing; a positive code is converted through ErrorCodes
                                        // and its mapped message is set on the field, for example
                                        // "new_password": ["12"] gives code 12 and a message on
                                        // the new-password input.
                                        if (errorCode > 0) {
                                            String errorMessage = ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(errorCode));
                                            binding.currentpasswrd.setError(errorMessage);
                                            focusView = binding.currentpasswrd;
                                        }
                                    }
                                }
                                // Checked after the old password, so if both carry errors, focus
                                // moves to this field.
                                if (errorsObject.has("new_password")) {
                                    JSONArray error = errorsObject.getJSONArray("new_password");
                                    if(error != null){
                                        int errorCode = 0;
                                        if (error.get(0) instanceof String)
                                            errorCode = Integer.parseInt((String) error.get(0));
                                        else if (error.get(0) instanceof Integer)
                                            errorCode = (int) error.get(0);
                                        if (errorCode > 0) {
                                            String errorMessage = ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(errorCode));
                                            binding.newpasswrd.setError(errorMessage);
                                            focusView = binding.newpasswrd;
                                        }
                                    }
                                }
                                // Checked last, so an error here takes focus over the other two
                                // fields.
                                if (errorsObject.has("re_enter_password")) {
                                    JSONArray error = errorsObject.getJSONArray("re_enter_password");
                                    if(error != null){
                                        int errorCode = 0;
                                        if (error.get(0) instanceof String)
                                            errorCode = Integer.parseInt((String) error.get(0));
                                        else if (error.get(0) instanceof Integer)
                                            errorCode = (int) error.get(0);
                                        if (errorCode > 0) {
                                            String errorMessage = ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(errorCode));
                                            binding.cnfrmnewpaswrd.setError(errorMessage);
                                            focusView = binding.cnfrmnewpaswrd;
                                        }
                                    }
                                }
                            }
                            if (focusView != null)
                                focusView.requestFocus();
                        }
                    }
                } catch (IOException e) {
                    // Read and parse errors are only logged; the user gets no message, and the
                    // finally block still hides the loader.
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every body-present outcome, including parse errors, so the loader
                    // never stays visible after a response.
                    binding.loaderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network or transport failures only hide the loader; the form stays filled so the
                // user can retry.
                binding.loaderView.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Back behaviour is the default; the back arrow in the layout calls this too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
