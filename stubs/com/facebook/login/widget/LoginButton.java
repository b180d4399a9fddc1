// Stands in for the Facebook SDK's LoginButton: a click signs in the profile given as JSON in the
// system property "facebook.profile" and tells the registered callback on the main looper, after the
// click returns; with no profile set the callback gets onCancel.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        new Handler(Looper.getMainLooper()).post(this::logIn);
        return true;
    }

    private void logIn() {
        if (callback == null) return;
        String profile = System.getProperty("facebook.profile");
        if (profile == null) {
            callback.onCancel();
            return;
        }
        try {
            callback.onSuccess(new LoginResult(new AccessToken(new JSONObject(profile))));
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
        }
    }
}
