/*
 * Shared constants for push messaging: broadcast and preference keys, the global topic name, push
 * type codes and notification ids.
 */
package com.dallatro.fierbaseservices;

public class Config {
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String UPDATE_COUNT = "updatecount";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final String TOPIC_GLOBAL = "global";

    public static final int PUSH_TYPE_CHATROOM = 1;
    public static final int PUSH_TYPE_USER = 2;

    /**
     * This field is not final, so any code can change it at runtime.
     */
    public static int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String LEGACY_SERVER_KEY =
            "YOUR_LEGACY_SERVER_KEY";

    /**
     * This field is also mutable static state that is shared across the whole process.
     */
    public static boolean appendNotificationMessages = true;
}
