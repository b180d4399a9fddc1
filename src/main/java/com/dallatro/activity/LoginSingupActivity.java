/*
 * Signs a user in by email and password or through Facebook, checking each login with both
 * Firebase Auth and the app's own server before opening MainActivity. The email path runs
 * validation, then the email form of checkFirebaseUserExist, then loginUser. Once the server
 * accepts an activated user, loginUser signs into Firebase, or calls createFirebaseUser and then
 * loginUser again if that sign-in fails. The Facebook path runs facebookLogin, getUserDetails, the
 * JSON form of checkFirebaseUserExist, then signUserFB, with the JSON form of createFirebaseUser
 * first for unknown emails. Both paths share the controller's user field, the login field and the
 * binding's loading overlay. onActivityResult must pass results to callbackManager, or the
 * Facebook callback never fires.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivityLoginSingupBinding;
import com.dallatro.models.identity.User;
import com.dallatro.models.loginf.Login;
import com.dallatro.models.loginf.LoginData;
import com.dallatro.security.AES_Cipher;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.StringUtils;
import com.dallatro.utils.Utility;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as both touch listener and click listener for its own views: touches lift and lower the
 * two card buttons, and clicks are routed by view id.
 */
public class LoginSingupActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "LoginSingupActivity";
    /**
     * Generated from the activity_login_singup layout; every view except the Facebook LoginButton
     * is reached through it.
     */
    ActivityLoginSingupBinding binding;
    private Context context;
    /**
     * The application object; its user field carries the server's user from a network response to
     * the session-saving step.
     */
    Controller controller;
    /**
     * Replaced by the parse of every server login or social-login response, so it only ever holds
     * the latest reply.
     */
    Login login;
    LoginData loginData;
    Gson gson;
    LoginButton loginButton;
    /**
     * Receives the activity results forwarded in onActivityResult and hands them to the callback
     * registered in facebookLogin.
     */
    private CallbackManager callbackManager;
    FirebaseAuth firebaseAuth;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before InitViews runs, because InitViews reads its fields to
        // attach listeners.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_singup);
        context = this;
        // The cast requires the app's application class to be Controller; any other class throws
        // ClassCastException here.
        controller = (Controller) context.getApplicationContext();
        // Created before InitViews so it is ready by the time facebookLogin registers its callback
        // against it.
        callbackManager = CallbackManager.Factory.create();
        firebaseAuth = FirebaseAuth.getInstance();
        InitViews();
    }

    private void InitViews() {
        login = new Login();
        gson = new Gson();
        loginData = new LoginData();
        session = new SessionManager(getApplicationContext());
        loginButton = (LoginButton) findViewById(R.id.facebookloginbtn);
        // These permissions are asked for when the hidden button is clicked; getUserDetails later
        // requests the email, birthday and gender fields that rely on them.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));
        // The SDK button stays hidden; the custom card ls_cd_fb_login triggers it through
        // performClick in facebookLogin.
        loginButton.setVisibility(View.GONE);
        binding.lsBtnSignup.setOnClickListener(this);
        binding.lsbtnforgotpasswrd.setOnClickListener(this);
        binding.lsCdFbLogin.setOnClickListener(this);
        binding.lsCdLoginBtn.setOnClickListener(this);
        // Both card buttons get touch and click listeners; because onTouch returns false, the
        // click still arrives after the lift animation starts.
        binding.lsCdFbLogin.setOnTouchListener(this);
        binding.lsCdLoginBtn.setOnTouchListener(this);
        // Tapping the background layout closes the soft keyboard.
        binding.loginliner.setOnClickListener(this);
        Log.e(TAG, "initviews: keyhaash"+Utility.printKeyHash(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ls_cd_fb_login:
                facebookLogin();
                break;
            case R.id.ls_cd_login_btn:
                validation();
                break;
            case R.id.ls_btn_signup:
                Intent signup = new Intent(LoginSingupActivity.this, SignupActivity.class);
                startActivity(signup);
                break;
            case R.id.lsbtnforgotpasswrd:
                // The forgot-password dialog only opens while a connection is available; otherwise
                // a short toast is shown and nothing else happens.
                if (Utility.isConnectingToInternet(context)) {
                    buildAlertDialog();
                } else
                    Toast.makeText(controller, getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
                break;
            case R.id.loginliner:
                Utility.hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * Checks the form, sets at most one field error per call, and starts the async login chain
     * only if every check passes.
     */
    private void validation() {
        // Old errors are cleared first, so a fixed field stops showing its previous message.
        binding.email.setError(null);
        binding.pass.setError(null);
        String name = binding.email.getText().toString();
        String password = binding.pass.getText().toString();

        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(name)) {
            binding.email.setError(getString(R.string.error_no_name));
            focusView = binding.email;
            cancel = true;

        } else if (!StringUtils.isEmailValid(name)) {
            binding.email.setError(getString(R.string.error_invalid_name));
            focusView = binding.email;
            cancel = true;

        } else if (!TextUtils.isEmpty(password) && !StringUtils.isPasswordValid(password)) {
            binding.pass.setError(getString(R.string.error_invalid_password));
            focusView = binding.pass;
            cancel = true;
        } else if (StringUtils.isEmailValid(name) && TextUtils.isEmpty(password)) {
            binding.pass.setError(getString(R.string.error_no_password));
            focusView = binding.pass;
            cancel = true;
        }
        // Each branch that sets cancel also sets focusView, so focusView is not null here.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The loading overlay is shown before the first network call; the result handlers or
            // showLoginFailed hide it again.
            binding.alertdialog.setVisibility(View.VISIBLE);
            checkFirebaseUserExist(name, password);
        }

    }

    /**
     * On press, raises the view's translationZ to 16 over 150 ms with a decelerating curve; on
     * release or cancel, brings it back to 0 with an accelerating curve.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                String propertyName = "translationZ";
                float elevation = 16f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, propertyName, elevation);
                animator.setDuration(150);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                String propertyName = "translationZ";
                float elevation = 0f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, propertyName, elevation);
                animator.setDuration(150);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's click listener still runs.
        return false;
    }

    /**
     * Only the success of the Firebase query decides the next step; the returned list of sign-in
     * methods is not read on this path.
     */
    public void checkFirebaseUserExist(final String email, final String password) {
        firebaseAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(LoginSingupActivity.this, new OnCompleteListener<SignInMethodQueryResult>() {
            @Override
            public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                // A missing auth account is made in loginUser, once the server has accepted the password.
                if (task.isSuccessful()) loginUser(email, password);
                else showLoginFailed();
            }
        });
    }

    /**
     * Called from loginUser when the Firebase sign-in fails after the server has accepted the
     * credentials; if creation succeeds, loginUser runs again with the same credentials and sends
     * a second server request. An empty email starts no task, so no callback runs.
     */
    public void createFirebaseUser(final String email, final String password) {
        if (!TextUtils.isEmpty(email))
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                loginUser(email, password);
                            } else {
                                showLoginFailed();
                            }
                        }
                    });
    }

    /**
     * Posts the credentials to the server's login endpoint and acts on the parsed reply: it enters
     * the app, opens email verification, or shows per-field errors.
     */
    private void loginUser(final String email, final String password) {
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null argument into the text "null" instead of throwing.
        map.put("email", "" + email);
        map.put("password", "" + password);
        // Post.AppendAuthKey receives the map before it is sent, so whatever it adds goes out with
        // the request.
        Post.AppendAuthKey(map);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, which allows the view updates below.
        NetworkService.urlServices.login_(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-success HTTP codes, so those are sent to
                // onFailure with the status code in the message.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    // string() reads the body stream once; a read error lands in the IOException
                    // catch below.
                    String res = response.body().string();
                    if (res != null) {
                        login = gson.fromJson(res, Login.class);
                        if (login != null) {
                            // A reply with no errors map counts as accepted credentials.
                            if (login.getErrors() == null) {

                                controller.user = login.getUser();
                                // Only activated accounts go on to Firebase sign-in; the rest are
                                // sent to email verification.
                                if (controller.user.isActivated()) {
                                    // Firebase sign-in is only tried when Google Play Services is
                                    // available; otherwise the overlay is hidden and an install
                                    // hint is shown.
                                    if (Utility.isGooglePlayServicesAvailable(context))
                                        firebaseAuth.signInWithEmailAndPassword(email, password)
                                                .addOnCompleteListener(LoginSingupActivity.this, new OnCompleteListener<AuthResult>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                                        if (task.isSuccessful()) {
                                                            // Saves the server user into the session along with
                                                            // the current Firebase instance token, passing two
                                                            // blank strings in the positions after the image.
                                                            session.createLoginSession(controller.user.getId(), controller.user.getFirst_name(), controller.user.getLast_name(), controller.user.getEmail(), controller.user.getPhone(),
                                                                    controller.user.getPassword(), controller.user.getBirth_date(), controller.user.getGender(), controller.user.getImage(), "", "",
                                                                    controller.user.isReceiving_mode(),
                                                                    controller.user.isActivated(),
                                                                    controller.user.getAccess_token(),
                                                                    FirebaseInstanceId.getInstance().getToken()
                                                                    ,controller.user.isReceiving_mode_new(),
                                                                    controller.user.getReceiving_gender(),controller.user.getHashtags());
                                                            // Sends the token just stored in the session to the
                                                            // server, using the session's access token.
                                                            User.updateFirebaseToken(context, session.getAccessToken(), "", session.getFirebaseToken());
                                                            Intent intent = new Intent(LoginSingupActivity.this, MainActivity.class);
                                                            startActivity(intent);
                                                            // Finishing removes the login screen, so Back from
                                                            // MainActivity does not return here.
                                                            finish();
                                                            binding.alertdialog.setVisibility(View.GONE);
                                                        } else {
                                                            // A failed Firebase sign-in leads to account
                                                            // creation with the same email and password, which
                                                            // runs loginUser again on success and
                                                            // showLoginFailed on failure.
                                                            createFirebaseUser(email, password);
                                                        }
                                                    }
                                                });
                                    else {
                                        binding.alertdialog.setVisibility(View.GONE);
                                        Toast.makeText(context, "Google Play " +
                                                "" +
                                                "" +
                                                "" +
                                                "Services is not available on your device, please install it through Google Play", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // An unactivated user is signed out of any Firebase session
                                    // before being sent to verification. This activity is not
                                    // finished here.
                                    if (firebaseAuth.getCurrentUser() != null)
                                        firebaseAuth.signOut();
                                    Intent intent = new Intent(LoginSingupActivity.this, EmailVerificationActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The verification screen receives the server's copy of the
                                    // email under the "email" extra.
                                    intent.putExtra("email", controller.user.getEmail());
                                    startActivity(intent);
                                    binding.alertdialog.setVisibility(View.GONE);
                                }
                            } else {
                                // Each entry in the errors map pairs a field name with a list of
                                // integer codes, and only the first code is shown. For example,
                                // {"email": [3]} sets the email field's error to
                                // ErrorCodes.MESSAGES for the code-3 constant and moves focus to
                                // the email field.
                                binding.email.setError(null);
                                binding.pass.setError(null);
                                View focusView = null;
                                Iterator<Map.Entry<Object, List<Integer>>> it = login.getErrors().entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<Object, List<Integer>> pair = it.next();
                                    String field = (String) pair.getKey();
                                    // Keys other than "email" and "password" are skipped but still
                                    // removed by the iterator.
                                    switch (field) {
                                        case "email": {
                                            List<Integer> list = pair.getValue();
                                            int e_code = list.get(0);
                                            binding.email.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(e_code)));
                                            focusView = binding.email;
                                        }
                                        break;
                                        case "password": {
                                            List<Integer> list = pair.getValue();
                                            int e_code = list.get(0);
                                            binding.pass.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(e_code)));
                                            focusView = binding.pass;
                                        }
                                        break;
                                    }
                                    // Removing each entry as it is read leaves the errors map of
                                    // this Login object empty after the loop.
                                    it.remove();
                                }
                                focusView.requestFocus();
                                binding.alertdialog.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showLoginFailed();
            }
        });
    }

    /**
     * Asks the server to send a password-reset email and shows the result in an alert dialog built
     * from the JSON reply.
     */
    private void forgotPassword(String email) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", "" + email);
        Post.AppendAuthKey(map);
        NetworkService.urlServices.forgot_pass(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject response_obj = new JSONObject(res);
                    AlertDialog.Builder builder;
                    // On API 21 and above, the dialog uses the platform Material alert theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(context);
                    }
                    // A true email_sent flag shows the check-your-email dialog; the errors branch
                    // is then skipped.
                    if (response_obj.has("email_sent") && response_obj.getBoolean("email_sent")) {
                        builder.setTitle("Check your email!")
                                .setMessage("We've sent you instructions on how to change your password.")
                                .setPositiveButton("OK, I'll check", null)
                                .setIcon(android.R.drawable.ic_dialog_email)
                                .show();
                    } else if (response_obj.has("errors")) {
                        JSONObject errors = response_obj.getJSONObject("errors");
                        if (errors != null && errors.has("email")) {
                            JSONArray email_array = errors.getJSONArray("email");
                            if (email_array != null) {
                                // The first entry is cast to String before parsing, so the code is
                                // expected as text such as "12"; a cast or parse error is caught
                                // by the catch at the end.
                                int errorCode = Integer.parseInt((String) email_array.get(0));
                                // Only positive codes produce an error dialog; zero or negative
                                // codes show nothing.
                                if (errorCode > 0) {
                                    String message = ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(errorCode));
                                    builder.setTitle("Oops!")
                                            .setMessage(message)
                                            .setPositiveButton("OK", null)
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                }
                            } else {
                                builder.setTitle("Oops!")
                                        .setMessage("Something went wrong. Please try again.")
                                        .setPositiveButton("OK", null)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Builds the forgot-password dialog around the inputemail field and checks the input before
     * sending the reset request.
     */
    private void buildAlertDialog() {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.alert_dialog_forgot_pass, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInputDialogEditText = (EditText) promptsView.findViewById(R.id.inputemail);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alertDialogAndroid = alertDialogBuilder.create();
        alertDialogAndroid.show();
        // getButton returns the button only after show(), which is why the dialog is shown first.
        Button positive = alertDialogAndroid.getButton(AlertDialog.BUTTON_POSITIVE);

        positive.setOnClickListener(new View.OnClickListener() {
            Boolean wantToCloseDialog = false;

            @Override
            public void onClick(View v) {
                String inputEmail = userInputDialogEditText.getText().toString().trim();
                // Empty input and input that fails the platform email pattern each set an error
                // and keep the dialog open; only a matching address sends the request and closes
                // it.
                if (userInputDialogEditText.getText().toString().trim().equalsIgnoreCase(""))
                    userInputDialogEditText.setError(getString(R.string.error_no_name));
                else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {
                    userInputDialogEditText.setError("Please enter correct email address");
                } else {
                    forgotPassword(inputEmail);
                    alertDialogAndroid.dismiss();
                }
            }
        });
    }

    /**
     * Clicks the hidden SDK button to start the Facebook login flow, then registers the result
     * callback. The result comes back through onActivityResult and callbackManager.
     */
    private void facebookLogin() {
        loginButton.performClick();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph request is built from this result's token before logOut clears the
                // SDK's current token.
                getUserDetails(loginResult);
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
    }

    /**
     * Requests the Facebook profile fields with a large picture; the reply is handled on
     * completion by the JSON form of checkFirebaseUserExist.
     */
    protected void getUserDetails(LoginResult loginResult) {
        GraphRequest data_request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject json_object, GraphResponse response) {
                        // A null profile object, such as when the Graph call fails, ends the flow
                        // with the failure toast.
                        if (json_object == null) {
                            showLoginFailed();
                            return;
                        }
                        binding.alertdialog.setVisibility(View.VISIBLE);
                        checkFirebaseUserExist(json_object);
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email,birthday,gender,picture.type(large)");
        data_request.setParameters(parameters);
        data_request.executeAsync();

    }

    /**
     * Reads the Facebook email, which stays "" if the email is missing or cannot be read. A
     * non-empty list of sign-in methods sends an existing account to signUserFB with an empty
     * password; an empty list creates the Firebase account first.
     */
    public void checkFirebaseUserExist(final JSONObject json_object) {
        String userEmail_fb = "";
        if (json_object.has("email")) {
            try {
                userEmail_fb = json_object.getString("email");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final String finalUserEmail_fb = userEmail_fb;
        firebaseAuth.fetchSignInMethodsForEmail(userEmail_fb).addOnCompleteListener(LoginSingupActivity.this, new OnCompleteListener<SignInMethodQueryResult>() {
            @Override
            public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                if (!task.isSuccessful())
                    showLoginFailed();
                else if (task.getResult().getSignInMethods().size() > 0)
                    signUserFB(json_object, "");
                else
                    createFirebaseUser(json_object, finalUserEmail_fb);
            }
        });
    }

    /**
     * The Firebase password is a random UUID passed through AES_Cipher.encrypt. signUserFB sends
     * it to the server, and a later sign-in decrypts the password the server returns, so both
     * sides must keep the same encrypted text.
     */
    public void createFirebaseUser(final JSONObject json_object, String email) {

        final String password = AES_Cipher.encrypt(UUID.randomUUID().toString());
        // Without an email, no Firebase account can be made, so the failure toast is shown.
        if (!TextUtils.isEmpty(email))
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful())
                                signUserFB(json_object, password);
                            else
                                showLoginFailed();
                        }
                    });
        else
            showLoginFailed();
    }

    /**
     * Collects profile fields from the Graph JSON, each defaulting to "", and posts them with the
     * password to the social-login endpoint. On success it signs into Firebase if needed and then
     * saves the session.
     */
    protected void signUserFB(JSONObject json_object, String password) {
        String userEmail_fb = "";
        String userFirstName_fb = "";
        String userLastName_fb = "";
        String userBirthDate_fb = "";
        String userGender_fb = "";
        String userSocialId_fb = "";
        String userPic_fb = "";
        // One try block covers every read, so a JSONException leaves all later fields at "".
        try {
            if (json_object.has("email")) {
                userEmail_fb = json_object.getString("email");
            }
            if (json_object.has("first_name")) {
                userFirstName_fb = json_object.getString("first_name");
            }
            if (json_object.has("last_name")) {
                userLastName_fb = json_object.getString("last_name");
            }
            if (json_object.has("birthday")) {
                // The Graph birthday is read as MM/dd/yyyy and reformatted by
                // StringUtils.formatStringDate.
                userBirthDate_fb = StringUtils.formatStringDate(json_object.getString("birthday"), "MM/dd/yyyy");
            }
            if (json_object.has("gender")) {

                // Any gender value other than "male", ignoring case, is stored as
                // User.GENDER_FEMALE.
                userGender_fb = json_object.getString("gender")
                        .equalsIgnoreCase("male") ? User.GENDER_MALE : User.GENDER_FEMALE;
            }
            if (json_object.has("id")) {
                userSocialId_fb = json_object.getString("id");
            }
            // The picture URL is nested under picture, then data, then url, and is read only if
            // each level is present.
            if (json_object.has("picture")) {
                JSONObject picture = json_object.getJSONObject("picture");
                if (picture.has("data")) {
                    JSONObject data = picture.getJSONObject("data");
                    if (data.has("url")) {
                        userPic_fb = data.getString("url");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("social_id", "" + userSocialId_fb);
        // For an account already known to Firebase, the password is "", so the server receives an
        // empty password field.
        map.put("password", "" + password);
        map.put("email", "" + userEmail_fb);
        map.put("first_name", "" + userFirstName_fb);
        map.put("last_name", "" + userLastName_fb);
        map.put("birth_date", "" + userBirthDate_fb);
        map.put("gender", "" + userGender_fb);
        map.put("profile_picture", "" + userPic_fb);
        map.put("device_type", "android");

        Post.AppendAuthKey(map);
        binding.alertdialog.setVisibility(View.VISIBLE);
        NetworkService.urlServices.social_login_(map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String res = response.body().string();
                    if (res != null) {
                        login = gson.fromJson(res, Login.class);
                        if (login != null) {
                            if (login.getErrors() == null) {
                                controller.user = login.getUser();
                                // Creating a Firebase account also signs that user in, so right
                                // after createFirebaseUser this check is false and sign-in is
                                // skipped. Otherwise the server's stored password is decrypted and
                                // used to sign in.
                                if (firebaseAuth.getCurrentUser() == null) {
                                    firebaseAuth.signInWithEmailAndPassword(controller.user.getEmail(), AES_Cipher.decrypt(controller.user.getPassword())).
                                            addOnCompleteListener(LoginSingupActivity.this, new OnCompleteListener<AuthResult>() {
                                                @Override
                                                public void onComplete(@NonNull Task<AuthResult> task) {
                                                    // A failed Firebase sign-in ends here, and no
                                                    // session is saved.
                                                    if (!task.isSuccessful()) {
                                                        showLoginFailed();
                                                        return;
                                                    }
                                                    session.createLoginSession(controller.user.getId(), controller.user.getFirst_name(), controller.user.getLast_name(), controller.user.getEmail(), controller.user.getPhone(), controller.user.getPassword(), controller.user.getBirth_date(), controller.user.getGender(), controller.user.getImage(), "", "",
                                                            controller.user.isReceiving_mode(), controller.user.isActivated(),
                                                            controller.user.getAccess_token(), FirebaseInstanceId.getInstance().getToken(),controller.user.isReceiving_mode_new(),controller.user.getReceiving_gender(),controller.user.getHashtags());
                                                    User.updateFirebaseToken(context, session.getAccessToken(), "", session.getFirebaseToken());
                                                    Intent intent = new Intent(LoginSingupActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                    binding.alertdialog.setVisibility(View.GONE);
                                                }
                                            });

                                } else {
                                    // The same session save and navigation as the callback above,
                                    // used when a Firebase user is already signed in.
                                    session.createLoginSession(controller.user.getId(), controller.user.getFirst_name(), controller.user.getLast_name(), controller.user.getEmail(), controller.user.getPhone(), controller.user.getPassword(), controller.user.getBirth_date(), controller.user.getGender(), controller.user.getImage(), "", "",
                                            controller.user.isReceiving_mode(), controller.user.isActivated(),
                                            controller.user.getAccess_token(), FirebaseInstanceId.getInstance().getToken(),controller.user.isReceiving_mode_new(),controller.user.getReceiving_gender(),controller.user.getHashtags());
                                    User.updateFirebaseToken(context, session.getAccessToken(), "", session.getFirebaseToken());
                                    Intent intent = new Intent(LoginSingupActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                    binding.alertdialog.setVisibility(View.GONE);
                                }
                            } else {
                                binding.alertdialog.setVisibility(View.GONE);
                                Toast.makeText(context, "Something went wrong! Please try " +
                                        "again later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showLoginFailed();
            }
        });
    }

    /** Hides the loading overlay and tells the user that the login did not go through. */
    private void showLoginFailed() {
        binding.alertdialog.setVisibility(View.GONE);
        Toast.makeText(context, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Passing every result to callbackManager is what lets the Facebook login result reach the
     * callback registered in facebookLogin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

    }
}
