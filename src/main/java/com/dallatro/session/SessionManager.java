/*
 * Keeps the signed-in user's profile, tokens, filters, location and credits in one private
 * SharedPreferences file, read and written key by key. createLoginSession writes the whole login
 * at once, and the single-field setters change parts of it later. setDisplayName, setLocation and
 * the credit methods add keys that the login does not write. logoutUser erases every key and
 * restarts on the login screen, so each getter falls back to its default afterwards.
 */
package com.dallatro.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dallatro.activity.LoginSingupActivity;

import java.util.HashMap;

/**
 * The signed-in user's session, kept in SharedPreferences. getUserDetails gives every stored value
 * under its key.
 */
public class SessionManager {

    /**
     * Changing this name starts a new, empty file, which leaves every existing user signed out.
     */
    private static final String PREF_NAME = "dallatro_session";

    private static final String KEY_ID = "id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_DISPLAY_NAME = "display_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_BIRTH_DATE = "birth_date";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_PROFILE_PIC = "profile_pic";
    private static final String KEY_FRIEND_NAME = "friendname";
    private static final String KEY_FRIEND_PROF_PIC = "friendprofpic";
    private static final String KEY_RECEIVING_MODE = "receiving_mode";
    private static final String KEY_ACTIVATED = "activated";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_FIREBASE_TOKEN = "firebase_token";
    private static final String KEY_RECEIVING_MODE_NEW = "receiving_mode_new";
    private static final String KEY_RECEIVING_GENDER = "receiving_gender";
    private static final String KEY_HASHTAGS = "hashtags";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_CREDITS = "credits";

    /**
     * Kept only so logoutUser can start the login screen.
     */
    private final Context context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String id, String firstName, String lastName, String email, String phone,
                                   String password, String birthDate, String gender, String image,
                                   String friendName, String friendProfPic, boolean receivingMode,
                                   boolean activated, String accessToken, String firebaseToken,
                                   boolean receivingModeNew, String receivingGender, String hashtags) {
        // One editor and one apply, so the in-memory values all change together and the write to
        // disk happens in the background.
        pref.edit()
                .putString(KEY_ID, id)
                .putString(KEY_FIRST_NAME, firstName)
                .putString(KEY_LAST_NAME, lastName)
                .putString(KEY_EMAIL, email)
                .putString(KEY_PHONE, phone)
                .putString(KEY_PASSWORD, password)
                .putString(KEY_BIRTH_DATE, birthDate)
                .putString(KEY_GENDER, gender)
                .putString(KEY_PROFILE_PIC, image)
                .putString(KEY_FRIEND_NAME, friendName)
                .putString(KEY_FRIEND_PROF_PIC, friendProfPic)
                .putBoolean(KEY_RECEIVING_MODE, receivingMode)
                .putBoolean(KEY_ACTIVATED, activated)
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_FIREBASE_TOKEN, firebaseToken)
                .putBoolean(KEY_RECEIVING_MODE_NEW, receivingModeNew)
                .putString(KEY_RECEIVING_GENDER, receivingGender)
                .putString(KEY_HASHTAGS, hashtags)
                .apply();
    }

    /**
     * A copy of every stored entry, so changing the map changes nothing that is stored. Values are
     * Strings, Booleans or Integers depending on the key, and keys never set (for example latitude
     * before setLocation) are absent.
     */
    public HashMap<String, Object> getUserDetails() {
        return new HashMap<String, Object>(pref.getAll());
    }

    public String getAccessToken() {
        return pref.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getFirebaseToken() {
        return pref.getString(KEY_FIREBASE_TOKEN, null);
    }

    /**
     * Clears the session and opens the login screen as a new task, so nothing of the signed-in
     * screens stays on the back stack. The login screen reads no extra, so the email-change flow's
     * new email is not passed on.
     */
    public void logoutUser(boolean emailChanged, String email) {
        // commit rather than apply, so the clear is finished before the login screen starts and
        // reads the preferences.
        pref.edit().clear().commit();
        Intent intent = new Intent(context, LoginSingupActivity.class);
        // NEW_TASK is required when the context is not an Activity, and CLEAR_TASK drops the old
        // task's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void setFirstName(String firstName) {
        pref.edit().putString(KEY_FIRST_NAME, firstName).apply();
    }

    public void setLastName(String lastName) {
        pref.edit().putString(KEY_LAST_NAME, lastName).apply();
    }

    /** The display name is the stored first and last name. */
    public void setDisplayName() {
        // A missing name reads as "", so a first name "Ana" with no last name stores "Ana " with a
        // trailing space.
        pref.edit().putString(KEY_DISPLAY_NAME, pref.getString(KEY_FIRST_NAME, "") + " " + pref.getString(KEY_LAST_NAME, "")).apply();
    }

    public void setPassword(String password) {
        pref.edit().putString(KEY_PASSWORD, password).apply();
    }

    public void setProfilePic(String profilePic) {
        pref.edit().putString(KEY_PROFILE_PIC, profilePic).apply();
    }

    public void setFriendprofpic(String friendProfPic) {
        pref.edit().putString(KEY_FRIEND_PROF_PIC, friendProfPic).apply();
    }

    public void setLocation(String latitude, String longitude) {
        pref.edit().putString(KEY_LATITUDE, latitude).putString(KEY_LONGITUDE, longitude).apply();
    }

    public String getLatitude() {
        return pref.getString(KEY_LATITUDE, null);
    }

    public String getLongitude() {
        return pref.getString(KEY_LONGITUDE, null);
    }

    public String getReceivingHashtags() {
        return pref.getString(KEY_HASHTAGS, "");
    }

    public void setReceivingHashtags(String hashtags) {
        pref.edit().putString(KEY_HASHTAGS, hashtags).apply();
    }

    public boolean getReceivingModeNew() {
        return pref.getBoolean(KEY_RECEIVING_MODE_NEW, false);
    }

    public void setReceivingModeNew(boolean receivingModeNew) {
        pref.edit().putBoolean(KEY_RECEIVING_MODE_NEW, receivingModeNew).apply();
    }

    /** "m", "f", or "b" (both) when none was chosen. */
    public String getReceivingGender() {
        return pref.getString(KEY_RECEIVING_GENDER, "b");
    }

    public void setReceivingGender(String receivingGender) {
        pref.edit().putString(KEY_RECEIVING_GENDER, receivingGender).apply();
    }

    /** The server's receive gender filter, the same choice the filter screen makes. */
    public void setgenderfilter(String genderReceiving) {
        setReceivingGender(genderReceiving);
    }

    /**
     * 0 when never set, which includes any time after logoutUser.
     */
    public int getUserCreditsNew() {
        return pref.getInt(KEY_CREDITS, 0);
    }

    public void addUserCreditsNew(int credits) {
        // Reads the stored count and writes the sum back; for example 5 stored plus 3 stores 8. A
        // negative amount subtracts.
        updateUserCreditsCountNew(getUserCreditsNew() + credits);
    }

    public void updateUserCreditsCountNew(int credits) {
        pref.edit().putInt(KEY_CREDITS, credits).apply();
    }
}
