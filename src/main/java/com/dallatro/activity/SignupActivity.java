/*
 * Collects a new account's details, checks them on the device, then registers the user first with
 * Firebase Authentication and then with the app's backend. Field checks run only when online; if
 * they pass, a Firebase sign-in method lookup for the email either reuses an existing Firebase
 * account or creates one, and userSignUp then posts the form. The backend reply picks the next
 * screen: email verification for inactive accounts, or a stored login session and the main screen
 * for active ones, while field errors are mapped back onto the form. The form state is split
 * across fields: valid from the phone picker, gender_string from the gender buttons, and the two
 * birth date strings from the date picker.
 */
package com.dallatro.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.dallatro.R;
import com.dallatro.controller.Controller;
import com.dallatro.databinding.ActivitySignupBinding;
import com.dallatro.models.identity.User;
import com.dallatro.models.loginf.Login;
import com.dallatro.security.Post;
import com.dallatro.services.ErrorCodes;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.dallatro.utils.StringUtils;
import com.dallatro.utils.Utility;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "SignupActivity";
    ActivitySignupBinding binding;
    /**
     * Set only by the country code picker's validity listener; false until the typed number is
     * judged valid, and validation rejects the phone while it is false.
     */
    boolean valid;
    Context mContext;
    Controller controller;
    Login login;
    SessionManager session;
    Gson gson;
    /**
     * Null until a gender button is pressed; validation stops with a toast while it is empty.
     */
    String gender_string = null;
    /**
     * Last picked date as month/day/year text, used to reopen the picker on that date; null before
     * the first pick.
     */
    private String lastStoredDate;
    FirebaseAuth firebaseAuth;
    /**
     * Picked date as dd/MM/yyyy, read by validation; being static, it keeps its value across
     * instances of this activity in the same process.
     */
    static String correctBirthDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        session = new SessionManager(getApplicationContext());
        login = new Login();
        mContext = this;
        // The application object is cast to Controller, which receives the signed-up user and also
        // serves as the context for toasts.
        controller = (Controller) mContext.getApplicationContext();
        gson = new Gson();
        firebaseAuth = FirebaseAuth.getInstance();
        //for validation of the phone no
        registerCarrierEditText();

        initViews();

    }


    private void initViews() {
        // The loader is shown once the local checks pass and hidden again by the reply handling.
        binding.loaderview.setVisibility(View.GONE);
        binding.singupbtnback.setOnClickListener(this);
        binding.signupcdsignupbtn.setOnClickListener(this);
        binding.signupcdsignupbtn.setOnTouchListener(this);
        binding.relmalebtn.setOnClickListener(this);
        binding.relfemalebtn.setOnClickListener(this);
        binding.edttxtbirthdate.setOnClickListener(this);
        binding.chkTermsAndConditionTerms.setOnClickListener(this);
        binding.chkTermsAndConditionPolicy.setOnClickListener(this);

        // The check mark beside the phone field stays hidden until the picker reports a valid
        // number.
        binding.numberright.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.singupbtnback:
                // Goes through onBackPressed, which here only finishes the activity.
                this.onBackPressed();
                break;
            case R.id.signupcdsignupbtn:
                // When offline, validation never runs, so no field errors appear, only the
                // no-internet toast.
                if (Utility.isConnectingToInternet(mContext)) {
                    validation();
                } else {
                    Toast.makeText(controller, getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.relmalebtn:
                genderSelection(User.GENDER_MALE);
                break;
            case R.id.relfemalebtn:
                genderSelection(User.GENDER_FEMALE);
                break;
            case R.id.edttxtbirthdate:
                getDateOfBirth();
                break;
            // Tapping either checkbox also opens the matching document page through ACTION_VIEW.
            case R.id.chk_termsAndConditionPolicy:
                openURL("http://app-site.example/privacy.html");
                break;
            case R.id.chk_termsAndConditionTerms:
                openURL("http://app-site.example/terms.html");
                break;
        }
    }


    /**
     * Hands the URL to whichever app can show it; this activity stays open beneath it.
     */
    private void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one problem shows
     * at a time; for example, an empty last name hides any fault in the email.
     */
    private void validation() {
        boolean cancel = false;
        View focusView = null;
        // Reset errors.
        binding.firstname.setError(null);
        binding.lastname.setError(null);
        binding.email.setError(null);
        binding.password.setError(null);
        binding.phoneno.setError(null);
        binding.edttxtbirthdate.setError(null);
        // Store values at the time of the signup attempt.
        String first_name = binding.firstname.getText().toString().trim();
        String last_name = binding.lastname.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String phone = binding.phoneno.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        // Takes the static date set by setDate, not the text of the birth date field.
        String pickedBirthDate = correctBirthDate;



        // First name requests focus here and again in the cancel branch below; the other fields
        // get focus only there.
        if (TextUtils.isEmpty(first_name)) {
            binding.firstname.setError(getString(R.string.enter_firstname));
            binding.firstname.requestFocus();
            focusView = binding.firstname;
            cancel = true;
        } else if (last_name.isEmpty()) {
            binding.lastname.setError(getString(R.string.enter_lastname));
            focusView = binding.lastname;
            cancel = true;
        } else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.setError(getString(R.string.error_invalid_name));
            focusView = binding.email;
            cancel = true;
        } else if (TextUtils.isEmpty(phone) || !valid) {
            binding.phoneno.setError(getString(R.string.valid_pgone_no));
            focusView = binding.phoneno;
            cancel = true;
        } else if (TextUtils.isEmpty(pickedBirthDate)) {
            Toast.makeText(controller, "Please select your date of birth", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.isEmpty() || password.length() < 6 || password.length() >= 20) {
            binding.password.setError(getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        } else if (TextUtils.isEmpty(gender_string)) {
            Toast.makeText(controller, "Select your Gender", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // StringUtils is given the dd/MM/yyyy pattern, the same pattern setDate wrote the date
            // in.
            String birth_date = StringUtils.formatStringDate(pickedBirthDate, "dd/MM/yyyy");
            binding.loaderview.setVisibility(View.VISIBLE);
            checkFirebaseUserExist(first_name, last_name, email, password, phone, birth_date);
        }
    }

    /**
     * Asks Firebase which sign-in methods exist for the email; the listener is tied to this
     * activity, so Play services drop it when the activity stops.
     */
    public void checkFirebaseUserExist(final String first_name, final String last_name, final String email,
                                       final String password, final String phone, final String birth_date) {

        firebaseAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(SignupActivity.this,
                new OnCompleteListener<SignInMethodQueryResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                        if (!task.isSuccessful()) {
                            showSignupFailed();
                        } else if (task.getResult().getSignInMethods().size() > 0) {
                            userSignUp(first_name, last_name, email, password, phone, birth_date, gender_string);
                        } else {
                            // No methods means there is no Firebase account yet, so one is created
                            // first.
                            createFirebaseUser(first_name, last_name, email, password, phone, birth_date);
                        }
                    }
                });

    }

    public void createFirebaseUser(final String first_name, final String last_name, final String email,
                                   final String password, final String phone, final String birth_date) {
        // An empty email returns with no callback; validation has already rejected an empty email
        // before this point.
        if (!TextUtils.isEmpty(email)) {
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(SignupActivity.this,
                            new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull com.google.android.gms.tasks.Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // A successful create also signs the new user into
                                        // Firebase, which the token lookup in the reply handler
                                        // checks for.
                                        userSignUp(first_name, last_name, email, password, phone, birth_date, gender_string);
                                    } else {
                                        showSignupFailed();
                                    }
                                }
                            });
        }

    }


    /**
     * Posts the form to the backend and drives the rest of the flow from the reply; callers pass
     * gender_string as it stands when they call.
     */
    private void userSignUp(String firstname, String lastname, String email, String pass, String phone, String birthdate, String gender) {

        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", firstname);
        params.put("last_name", lastname);
        params.put("email", "" + email);
        params.put("phone", phone);
        params.put("birth_date", birthdate);
        params.put("password", pass);
        params.put("gender", gender);
        // device_type is fixed to android for every request.
        params.put("device_type", "android");

        // The map goes through Post.AppendAuthKey before sending, so anything it adds is sent with
        // the form.
        Post.AppendAuthKey(params);
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // which is why views are changed directly inside them.
        NetworkService.urlServices.signup_(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // An empty body counts as a failure and is passed on with the HTTP status, ending
                // in the generic failure toast.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                try {
                    String jsonString;
                    jsonString = response.body().string();
                    if (jsonString == null)
                        return;

                    // The parsed reply replaces the login field; a null result hides the loader
                    // and shows no message.
                    login = gson.fromJson(jsonString, Login.class);
                    if (login == null) {
                        binding.loaderview.setVisibility(View.GONE);
                        return;
                    }

                    // A null errors map means success, and the returned user is stored on the
                    // shared Controller.
                    if (login.getErrors() == null) {
                        controller.user = login.getUser();
                        // Inactive accounts are signed out of Firebase and sent to email
                        // verification with the email as an extra; finish closes this screen.
                        if (!controller.user.isActivated()) {
                            firebaseAuth.signOut();
                            Intent intent = new Intent(SignupActivity.this, EmailVerificationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("email", controller.user.getEmail());
                            startActivity(intent);
                            finish();
                            binding.loaderview.setVisibility(View.GONE);
                        } else {
                            // Saves the whole user in the session; the two empty strings fill
                            // slots this flow has no value for, and the Firebase token is
                            // requested only while a Firebase user is signed in, else an empty
                            // string is stored.
                            session.createLoginSession(
                                    controller.user.getId(),
                                    controller.user.getFirst_name(),
                                    controller.user.getLast_name(),
                                    controller.user.getEmail(),
                                    controller.user.getPhone(),
                                    controller.user.getPassword(),
                                    controller.user.getBirth_date(),
                                    controller.user.getGender(),
                                    controller.user.getImage(),
                                    "",
                                    "",
                                    controller.user.isReceiving_mode(),
                                    controller.user.isActivated(),
                                    controller.user.getAccess_token(),
                                    firebaseAuth.getCurrentUser() == null ? "" : FirebaseInstanceId.getInstance().getToken(),
                                    controller.user.isReceiving_mode_new(),
                                    controller.user.getReceiving_gender(),
                                    controller.user.getHashtags());

                            // Passes the session's access token and Firebase token to
                            // User.updateFirebaseToken, then opens the main screen.
                            User.updateFirebaseToken(mContext, session.getAccessToken(), "", session.getFirebaseToken());
                            Intent intent = new Intent(SignupActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            binding.loaderview.setVisibility(View.GONE);
                        }

                    } else {
                        //1.reset errors
                        View focusError = null;
                        binding.firstname.setError(null);
                        binding.lastname.setError(null);
                        binding.email.setError(null);
                        binding.password.setError(null);
                        binding.phoneno.setError(null);
                        binding.edttxtbirthdate.setError(null);

                        // Each entry shows the message for the first code in its list: field
                        // errors go on the matching input and become the focus target, birth date
                        // and gender errors are toasts, and unknown keys are skipped.
                        for (Iterator<Map.Entry<Object, List<Integer>>> it = login.getErrors().entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry<Object, List<Integer>> entry = it.next();

                            // Keys are cast to String; the map's iteration order decides focus,
                            // since the last field entry seen wins.
                            switch ((String) entry.getKey()) {
                                case "first_name":
                                    List<Integer> first_name = entry.getValue();
                                    // An empty code list makes get(0) throw, and the catch below
                                    // turns that into the generic failure toast.
                                    binding.firstname.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(first_name.get(0))));
                                    focusError = binding.firstname;

                                    break;

                                case "last_name":
                                    List<Integer> last_name = entry.getValue();
                                    binding.lastname.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(last_name.get(0))));
                                    focusError = binding.lastname;

                                    break;
                                case "email":
                                    List<Integer> email = entry.getValue();
                                    binding.email.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(email.get(0))));
                                    focusError = binding.email;

                                    break;
                                case "password":
                                    List<Integer> password = entry.getValue();
                                    binding.password.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(password.get(0))));
                                    focusError = binding.password;

                                    break;
                                case "phone":
                                    List<Integer> phone = entry.getValue();
                                    binding.phoneno.setError(ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(phone.get(0))));
                                    focusError = binding.phoneno;

                                    break;
                                case "birth_date":
                                    List<Integer> birth_date = entry.getValue();
                                    Toast.makeText(mContext, ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(birth_date.get(0))), Toast.LENGTH_SHORT).show();
                                    break;
                                case "gender":
                                    List<Integer> gender = entry.getValue();
                                    Toast.makeText(mContext, ErrorCodes.MESSAGES.get(ErrorCodes.getByValue(gender.get(0))), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            // Each handled entry is removed, so the loop leaves the error map of
                            // login empty.
                            it.remove();
                        }
                        if (focusError != null)
                            focusError.requestFocus();
                        binding.loaderview.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(call, e);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                showSignupFailed();
            }

        });

    }

    /** Hides the loader and tells the user that the signup did not go through. */
    private void showSignupFailed() {
        binding.loaderview.setVisibility(View.GONE);
        Toast.makeText(mContext, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives the chosen button the filled shape and white text and resets the other to a white
     * background with the normal text color; matching ignores case, and any other value changes
     * nothing.
     */
    private void genderSelection(@NonNull String gender) {
        if (gender.equalsIgnoreCase(User.GENDER_MALE)) {
            binding.relfemalebtn.setBackgroundColor(getResources().getColor(R.color.colorwhite));
            binding.femaletxt.setTextColor(getResources().getColor(R.color.textcolor1));
            binding.relmalebtn.setBackgroundResource(R.drawable.button_shape);
            binding.maletxt.setTextColor(getResources().getColor(R.color.colorwhite));
            gender_string = User.GENDER_MALE;
        } else if (gender.equalsIgnoreCase(User.GENDER_FEMALE)) {
            binding.relmalebtn.setBackgroundColor(getResources().getColor(R.color.colorwhite));
            binding.maletxt.setTextColor(getResources().getColor(R.color.textcolor1));
            binding.relfemalebtn.setBackgroundResource(R.drawable.button_shape);
            binding.femaletxt.setTextColor(getResources().getColor(R.color.colorwhite));
            gender_string = User.GENDER_FEMALE;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Same press feedback as the settings cards: lift to 16 on down, drop to 0 on up or
        // cancel, and false lets the click reach onClick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Raise the button while pressed
                ObjectAnimator raiseAnimator = ObjectAnimator.ofFloat(v, "translationZ", 16);
                raiseAnimator.setDuration(150);
                raiseAnimator.setInterpolator(new DecelerateInterpolator());
                raiseAnimator.start();
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {

                // Lower the button again on release
                ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(v, "translationZ", 0);
                lowerAnimator.setDuration(150);
                lowerAnimator.setInterpolator(new AccelerateInterpolator());
                lowerAnimator.start();
                return false;
            }

        }
        return false;
    }

    //    Get Birth Date
    private void getDateOfBirth() {

        // The picker opens on the last chosen date, or on today the first time, both held as
        // month/day/year text.
        Date todayDate = new Date();
        String today = new SimpleDateFormat("MM/dd/yyyy").format(todayDate);

        if (lastStoredDate == null || lastStoredDate.trim().length() == 0) {
            lastStoredDate = today;
        }

        // Parts are month, day and year; Calendar months start at 0, so 03/07/1995 becomes
        // set(1995, 2, 7).
        String[] dateParts = lastStoredDate.split("/");
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(dateParts[2]), Integer.parseInt(dateParts[0]) - 1, Integer.parseInt(dateParts[1]));
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        DatePickerDialog dpd =
                DatePickerDialog.newInstance(this, year, month, day);
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // A maximum of today blocks birth dates in the future.
        dpd.setMaxDate(Calendar.getInstance());
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Builds month/day/year with the month padded to two digits and the day unpadded:
        // monthOfYear 2, day 7, year 1995 gives 03/7/1995, while December 25, 2000 gives
        // 12/25/2000.
        StringBuilder date = new StringBuilder();

        if ((monthOfYear + 1) < 10) {
            date.append("0" + (monthOfYear + 1) + "/" + dayOfMonth);
        } else {
            date.append((monthOfYear + 1));
            date.append("/" + dayOfMonth);
        }

        date.append("/" + year);

        lastStoredDate = date.toString();
        setDate();
    }

    private void setDate() {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Date.parse reads the month/day/year text and returns milliseconds, which
        // SimpleDateFormat accepts as a Number; 03/7/1995 comes out as 07/03/1995, stored for
        // validation and shown in the field.
        String birthDate = format.format(Date.parse(lastStoredDate));
        correctBirthDate = birthDate;
        binding.edttxtbirthdate.setText(birthDate);
        // Focus then jumps to the password field with the keyboard forced open.
        binding.password.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    private void registerCarrierEditText() {
        //for validation of the phone no
        binding.ccp.registerCarrierNumberEditText(binding.phoneno);
        binding.ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber) {
                    binding.numberright.setVisibility(View.VISIBLE);
                    valid = true;
                } else {
                    binding.numberright.setVisibility(View.GONE);
                    valid = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity; the superclass handler is not called.
        finish();
    }
}
