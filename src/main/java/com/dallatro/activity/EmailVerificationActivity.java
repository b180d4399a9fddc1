/*
 * Checks a six-character code typed by the user against the email passed in the "email" extra,
 * using the verify_user endpoint. On success it opens LoginSingupActivity and finishes; any error
 * marks the code field. A resend button posts the same email to resend_verification_email and only
 * logs the reply. The touch listener lifts the verify button while pressed, as in the other
 * activities.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityEmailVerificationBinding;
import com.dallatro.models.loginf.Login;
import com.dallatro.services.AppConstants;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link AppCompatActivity} for verification.
 */
public class EmailVerificationActivity extends AppCompatActivity implements View.OnTouchListener
{
    ActivityEmailVerificationBinding binding;
    private static final String TAG = "EmailVerificationActivi";
    SessionManager session;
    Controller controller;
    Login login;
    Gson gson;
    HashMap<String,Object> user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.colorwhite));
        }
        // set status bar text dark
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = DataBindingUtil.setContentView(this , R.layout.activity_email_verification);
        session = new SessionManager(getApplicationContext());
        controller = (Controller)getApplicationContext();
        login = new Login();
        gson = new Gson();
        initviews();
    }

    private void initviews(){
        user = session.getUserDetails();
        binding.loaderview.setVisibility(View.GONE);
        // May be null if the extra is missing. Resend checks for that, but verification sends it
        // anyway.
        String email = getIntent().getStringExtra("email");
        binding.btnverifyemailcode.setOnTouchListener(this);
        // Checks run in order: an empty code gets verifyerror, then a length other than 6 gets
        // verifylength. Only characters are counted, so "12345" is rejected and "abc123" is sent.
        binding.btnverifyemailcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String verifycode = binding.emailverifycode.getText().toString().trim();
                Log.e(TAG, "verifycode: " + verifycode );
                if (TextUtils.isEmpty(verifycode)){
                    binding.emailverifycode.setError(getString(R.string.verifyerror));
                }else {
                    if (verifycode.length()!= 6){
                        binding.emailverifycode.setError(getString(R.string.verifylength));
                    }else {
                        verifyuser(verifycode,email);
                    }
                }
            }
        });

        binding.btnresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an email there is nothing to resend, so the tap is ignored.
                if (email!= null) {
                    resend_vcode(email);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                ObjectAnimator upAnim = ObjectAnimator.ofFloat(view, "translationZ", 16);
                upAnim.setDuration(150);
                upAnim.setInterpolator(new DecelerateInterpolator());
                upAnim.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ObjectAnimator downAnim = ObjectAnimator.ofFloat(view, "translationZ", 0);
                downAnim.setDuration(150);
                downAnim.setInterpolator(new AccelerateInterpolator());
                downAnim.start();
                break;
        }
        return false;
    }

    private void verifyuser(String verifycode, String email){
        binding.loaderview.setVisibility(View.VISIBLE);
        HashMap<String,String> param = new HashMap<>();
        // Concatenating with "" turns a null email into the text "null" instead of leaving a null
        // value in the map.
        param.put(AppConstants.EMAIL, ""+email);
        param.put(AppConstants.V_CODE, verifycode);
        NetworkService.urlServices.verify_user(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body, as with an error status, goes to onFailure, which hides the
                // loader.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                // The loader is hidden before parsing, so every path below leaves it off.
                binding.loaderview.setVisibility(View.GONE);
                try {
                    // If reading the body fails, the method returns with no error shown on the
                    // field.
                    login = gson.fromJson(response.body().string(), Login.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (login.getErrors() == null) {
                    // Activated: the user goes on to log in.
                    Intent intent = new Intent(EmailVerificationActivity.this, LoginSingupActivity.class);
                    // CLEAR_TOP removes activities above an existing LoginSingupActivity in the
                    // back stack; finish removes this screen either way.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Any server error, whatever its field or code, is shown as the same
                    // wrong-code message.
                    binding.emailverifycode.setError(getString(R.string.verifywrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.loaderview.setVisibility(View.GONE);
            }
        });
    }
    //resend email verification code
    private void resend_vcode(String email){
        binding.loaderview.setVisibility(View.VISIBLE);
        HashMap<String,String> param = new HashMap<>();
        param.put("email", ""+email);
        Call<ResponseBody> responseCall = NetworkService.urlServices.resend_verification_email(param);
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String result = response.body().string();
                    // The reply is only logged; the user sees no confirmation other than the
                    // loader disappearing.
                    Log.e(TAG, "onResponse: resend code " + result);
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    binding.loaderview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            binding.loaderview.setVisibility(View.GONE);
            }
        });
    }

}
