/*
 * Holds static device helpers: a network check, the signing-key hash, hiding the keyboard and a
 * Play Services check. They share no state.
 */
package com.dallatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utility {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The SHA-1 hash of the app's signing key, in Base64: the key hash the Facebook app settings ask for. */
    public static String printKeyHash(Activity activity) {
        String keyHash = null;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // With several signatures, the loop keeps only the hash of the last one.
            if (info.signatures != null)
                for (Signature signature : info.signatures) {
                    // The JCA name "SHA" gives SHA-1, a 20-byte digest.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // On either error the method returns null.
            e.printStackTrace();
        }
        return keyHash;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Only SUCCESS counts; a state such as an update being required gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
