package com.dallatro.controller;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.dallatro.R;
import com.dallatro.models.getpost.GetPostDataModel;
import com.dallatro.models.identity.User;

/**
 * The app's Application (named in the manifest). Holds the signed-in user, the last chat-tab data
 * and the last location, and which screen is in front for the push service.
 */
public class Controller extends Application {

    private static int activeScreen;

    public User user;
    // Starts empty so ChatFragment's first resume has one before the server answers.
    public GetPostDataModel getPostDataModel = new GetPostDataModel();
    public double latitude;
    public double longtitude;

    /** 0 none, 1 the chat room list, 2 a chat room. */
    public static int getActiveScreen() {
        return activeScreen;
    }

    public static void setActiveScreen(int screen) {
        activeScreen = screen;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notifications posted to a channel that doesn't exist are dropped from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.primary_notification_channel);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
