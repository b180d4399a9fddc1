/*
 * Lets the signed-in user change their email. The field is prefilled from the session and checked
 * locally. The new address goes to the change_user_data endpoint with the session's access token.
 * If the reply has no errors and includes "email_sent", the Firebase account's email is updated
 * next, and only when that succeeds is the session logged out with the new address. Server-side
 * field errors are shown on the email field, and a touch listener lifts the save button while it
 * is pressed.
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
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityEmailChangingBinding;
import com.dallatro.models.Imagemodel.ImageData;
import com.dallatro.models.loginf.Login;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailChangingActivity extends AppCompatActivity implements  View.OnClickListener , View.OnTouchListener{
    private static final String TAG = "EmailChangingActivity";
    ActivityEmailChangingBinding binding;
    /**
     * Holds the application context, which outlives this activity and is used for the session and
     * toasts.
     */
    Context context;
    SessionManager session;
    HashMap<String,Object> user;
    Login login;
    Gson gson;
    /**
     * The application object, cast in onCreate; changeEmail stores the server's updated user on
     * it.
     */
    Controller controller;
    ImageData imageData;
    FirebaseAuth firebaseAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorwhite));
        }
        // set status bar text dark
        View decor = window.getDecorView();
        // This flag is honored only on API 23 and later; there it keeps the status bar icons
        // readable on the white bar set above.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_email_changing);
        context  = this.getApplicationContext();
        session = new SessionManager(context);
        // The cast succeeds only if the manifest's application class is Controller; otherwise a
        // ClassCastException is thrown here.
        controller = (Controller)context.getApplicationContext();
        imageData = new ImageData();
        gson = new Gson();
        login = new Login();
        firebaseAuth= FirebaseAuth.getInstance();
        initViews();
    }

    private void initViews(){
        // The session map supplies both the prefilled email and the access_token used in
        // changeEmail.
        user = session.getUserDetails();
        binding.newemail.setText((String) user.get("email"));

        String email = (String) user.get("email");
        // Places the cursor after the prefilled address. A session with no "email" entry leaves
        // email null, and length() then throws.
        binding.newemail.setSelection(email.length());


        binding.cardbtnsaveemail.setOnClickListener(this);
        // Both listeners sit on the save button. onTouch returns false, so the click still reaches
        // onClick after the lift animation.
        binding.cardbtnsaveemail.setOnTouchListener(this);
        binding.emailbtnback.setOnClickListener(this);
        binding.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cardbtnsaveemail:
                validation();
                break;

            case R.id.emailbtnback:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press, the view rises to translationZ 16 px over 150 ms with deceleration. On release
        // or cancel, it drops back to 0 with acceleration.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator upAnim = ObjectAnimator.ofFloat(v, "translationZ", 16);
                upAnim.setDuration(150);
                upAnim.setInterpolator(new DecelerateInterpolator());
                upAnim.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ObjectAnimator downAnim = ObjectAnimator.ofFloat(v, "translationZ", 0);
                downAnim.setDuration(150);
                downAnim.setInterpolator(new AccelerateInterpolator());
                downAnim.start();
                break;
        }
        return false;
    }

    private void validation(){
        // Only one error is shown: an empty field gets error_no_name; otherwise a badly formed
        // address gets error_invalid_name. In either case, focus moves to the field and no request
        // is sent.
        boolean cancel = false;
        View focusView = null;
        binding.newemail.setError(null);
        String email = binding.newemail.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            binding.newemail.setError(getString(R.string.error_no_name));
            focusView = binding.newemail;
            cancel = true;
        } else if (!StringUtils.isEmailValid(email)) {
            binding.newemail.setError(getString(R.string.error_invalid_name));
            focusView = binding.newemail;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            changeEmail(email);
        }

    }


    private void changeEmail(String email){
        // The loader stays visible until the finally block in onResponse or onFailure hides it.
        binding.loaderView.setVisibility(View.VISIBLE);

        HashMap<String, String> param = new HashMap<>();
        param.put("access_token", (String) user.get("access_token"));
        param.put("email",email);

        Post.AppendAuthKey(param);

        Call<ResponseBody> responseCall = NetworkService.urlServices.change_user_data(param);
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A missing body, as with an error status, is sent to onFailure so the loader is
                // still hidden.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    // The body can be read only once, so it is kept as a string and parsed twice
                    // below.
                    String result = response.body().string();
                    if (result != null) {
                        // Gson gives typed access to errors and user. The raw JSONObject is used
                        // only to test for the "email_sent" key.
                        login = gson.fromJson(result, Login.class);
                        JSONObject json = new JSONObject(result);

                        if (login != null) {
                            if (login.getErrors() == null) {
                                // A reply with no errors and no "email_sent" key changes nothing;
                                // only the loader is hidden.
                                if (json.has("email_sent")) {
                                    controller.user = login.getUser();

                                    // The Firebase update starts only after the server has
                                    // accepted the new address. Its listener is bound to this
                                    // activity, so the callback is dropped if the activity stops
                                    // first.
                                    firebaseAuth.getCurrentUser().updateEmail(controller.user.getEmail())
                                            .addOnCompleteListener(EmailChangingActivity.this, new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                // The session is ended only after Firebase accepts
                                                // the address. A Firebase failure shows a toast and
                                                // keeps the user logged in.
                                                session.logoutUser(true,controller.user.getEmail());
                                            } else {
                                                Toast.makeText(context, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });


                                }
                            } else {
                                binding.newemail.setError(null);

                                // Errors map field names to lists of codes. Only the "email" key
                                // is shown, and only its first code, via ErrorCodes. Example:
                                // {"email":[c]} displays the message for code c.
                                Set<Map.Entry<Object, List<Integer>>> errorsSet = login.getErrors().entrySet();
                                Iterator<Map.Entry<Object, List<Integer>>> iterator = errorsSet.iterator();
                                View focusView = null;
                                while (iterator.hasNext()) {
                                    Map.Entry<Object, List<Integer>> entry = iterator.next();
                                    switch ((String) entry.getKey()) {
                                        case "email":
                                            List<Integer> emailErrors = entry.getValue();
                                            binding.newemail.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(emailErrors.get(0))));
                                            focusView = binding.newemail;
                                            break;
                                    }
                                    // Each entry is removed from the parsed Login's error map as
                                    // it is read. Keys other than "email" are dropped without
                                    // being shown.
                                    iterator.remove();
                                }
                                if (focusView != null) {
                                    focusView.requestFocus();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, server errors and parse or read exceptions alike, so the
                    // loader never stays up.
                    binding.loaderView.setVisibility(View.GONE);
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
        // Only delegates to the default back handling.
        super.onBackPressed();
    }
}
