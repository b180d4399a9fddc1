/*
 * Sends the device's coordinates to a server and saves the coordinates it returns in the session,
 * and tests whether two points are far apart. The upload runs asynchronously through a Retrofit
 * callback, so the session changes only once a reply arrives, not when the method returns. The
 * distance check applies the spherical law of cosines on a sphere of radius 6.366e6 meters.
 */
package com.dallatro.utils;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import com.dallatro.security.Post;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationUtils {

    public static void updateIdentityLocation(String accessToken, double latitude, double longitude, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("location_latitude", String.valueOf(latitude));
        params.put("location_longitude", String.valueOf(longitude));
        // Post.AppendAuthKey receives the map only after the token and both coordinates, sent as
        // decimal strings, are already in it.
        Post.AppendAuthKey(params);

        NetworkService.urlServices.update_identity_location_(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A reply with no body counts as no data; the body can be read only once, so
                    // its text is kept in a local.
                    String response_str = response.body() != null ? response.body().string() : null;
                    if (response_str != null) {
                        JSONObject response_object = new JSONObject(response_str);
                        // The session is written only when status is true and both coordinates are
                        // present; otherwise the stored location stays as it was. getDouble then
                        // String.valueOf normalises numbers, so a JSON 45 is stored as "45.0".
                        if (response_object.has("status") && response_object.getBoolean("status") && response_object.has("latitude") && response_object.has("longitude")) {
                            String latitude = String.valueOf(response_object.getDouble("latitude"));
                            String longitude = String.valueOf(response_object.getDouble("longitude"));
                            new SessionManager(context).setLocation(latitude, longitude);
                        }
                    }
                }catch (IOException|JSONException err){
                    // Read and parse failures are only logged, and the session keeps its old
                    // location.
                    err.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Returns true when the points are at least 3218.69 meters apart; a null point throws instead
     * of returning a result.
     */
    public static boolean isLocationTooFar(Location src, Location dest) {
        if (src == null || dest == null) {
            throw new NullPointerException("Source or destination cannot be null.");
        }

        // degrees to radians
        double srcLatitude = src.getLatitude() / 57.295780181884766;
        double srcLongitude = src.getLongitude() / 57.295780181884766;
        double destLatitude = dest.getLatitude() / 57.295780181884766;
        double destLongitude = dest.getLongitude() / 57.295780181884766;

        // great-circle distance in meters
        double dist = Math.acos(Math.cos(srcLatitude) * Math.cos(srcLongitude) * Math.cos(destLatitude) * Math.cos(destLongitude)
                + Math.cos(srcLatitude) * Math.sin(srcLongitude) * Math.cos(destLatitude) * Math.sin(destLongitude)
                + Math.sin(srcLatitude) * Math.sin(destLatitude)) * 6.366E06;
        src.distanceTo(dest);

        // Example: two points one degree of latitude apart on one meridian give 0.017453 rad times
        // 6.366e6, about 111,108 m, so the result is true. For identical points the acos argument
        // can round above 1, which gives NaN, and NaN compares false.
        return dist >= 3218.69;
    }

}
