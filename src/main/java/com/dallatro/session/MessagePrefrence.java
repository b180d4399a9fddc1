/*
 * Keeps one shared MessagePrefrence per process. Every getInstance call replaces the static
 * context, but only the first call creates the instance.
 */
package com.dallatro.session;

import android.content.Context;
import android.content.SharedPreferences;

public class MessagePrefrence {
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    private static MessagePrefrence _instance;
    private static Context context;

    public static MessagePrefrence getInstance(Context msgcontext) {
        context = msgcontext;
        if (_instance == null) {
            _instance = new MessagePrefrence();
        }
        return _instance;
    }
}
