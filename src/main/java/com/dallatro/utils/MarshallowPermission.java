package com.dallatro.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. When a permission is missing it is asked for, and the check says no;
 * the activity's onRequestPermissionsResult goes on under the request code.
 */
public class MarshallowPermission {

    public static final int REQUEST_GALLERY = 123;
    public static final int REQUEST_LOCATION = 456;
    public static final int REQUEST_CAMERA = 789;

    /** Storage, needed to read a picked image: asked for with 123, after which ChatActivity opens the gallery. */
    public static boolean checkPermission(Context context) {
        return check((Activity) context, REQUEST_GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera: asked for with 789, after which ChatActivity takes a picture. */
    public static boolean check_camera_Permission(Context context) {
        return check((Activity) context, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    /** The location: asked for with 456, after which MainActivity asks to turn the GPS on. */
    public static boolean check_location_Permission(Activity activity) {
        return check(activity, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** True when all are granted; otherwise asks for them under the request code. */
    public static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
