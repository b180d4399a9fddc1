/*
 * Holds the user record that Gson reads from the server, and offers one static network call.
 * updateFirebaseToken builds a form map with the access token and the old and new push tokens, and
 * Post.AppendAuthKey adds to that same map. The request is then queued on
 * NetworkService.urlServices, and both callbacks are empty, so neither a reply nor a failure
 * reaches the app. On the instance side, Gson is the only writer, since the class has no setters
 * and callers read it through getters.
 */
package com.dallatro.models.identity;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gson-mapped user under "user" in the login, signup, social-login, update-user-data and
 * receive-option replies.
 */
public class User {

    /**
     * Single-letter gender codes; both are one lowercase character.
     */
    public static final String GENDER_MALE = "m";
    public static final String GENDER_FEMALE = "f";

    @SerializedName("id")
    private String mId;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("birth_date")
    private String mBirthDate;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("image")
    private String mImage;
    /**
     * A primitive boolean, so a missing key reads as false; the same holds for mActivated and
     * mReceivingModeNew.
     */
    @SerializedName("receiving_mode")
    private boolean mReceivingMode;
    @SerializedName("activated")
    private boolean mActivated;
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("receiving_mode_new")
    private boolean mReceivingModeNew;
    /**
     * A string, unlike the boolean receiving-mode fields, so it is null when the key is missing.
     */
    @SerializedName("receiving_gender")
    private String mReceivingGender;
    @SerializedName("hashtags")
    private String mHashtags;

    /**
     * Sends the device's push token to the server. The reply carries nothing the app uses.
     */
    public static void updateFirebaseToken(Context context, String accessToken, String oldToken, String newToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("old_firebase_token", oldToken);
        params.put("firebase_token", newToken);
        // Called after the three puts with the same map, so anything it adds sits next to the
        // token entries in the request.
        Post.AppendAuthKey(params);

        // enqueue returns at once and the call finishes in the background, so this method never
        // reports whether the update worked.
        NetworkService.urlServices.update_firebase_token(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    public String getId() {
        return mId;
    }

    public String getFirst_name() {
        return mFirstName;
    }

    public String getLast_name() {
        return mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getBirth_date() {
        return mBirthDate;
    }

    public String getGender() {
        return mGender;
    }

    public String getImage() {
        return mImage;
    }

    public boolean isReceiving_mode() {
        return mReceivingMode;
    }

    public boolean isActivated() {
        return mActivated;
    }

    public String getAccess_token() {
        return mAccessToken;
    }

    public boolean isReceiving_mode_new() {
        return mReceivingModeNew;
    }

    public String getReceiving_gender() {
        return mReceivingGender;
    }

    public String getHashtags() {
        return mHashtags;
    }
}
