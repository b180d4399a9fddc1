/*
 * Shared string keys and timing values, declared in an interface so each is implicitly public
 * static final and a compile-time constant.
 */
package com.dallatro.services;

public interface AppConstants {

    String APPLICATION_KEY = "YOUR_APPLICATION_KEY";

    //  ------------------------------ Default Constants ------------------------------------------
    String STR_DEFAULT_BASE64 = "default";
    String INTENT_KEY_CHAT_FRIEND = "friendname";
    String INTENT_KEY_CHAT_ID  = "friendid";
    String INTENT_KEY_CHAT_AVATA = "friendavata";
    String INTENT_KEY_CHAT_ROOM_ID  = "roomid";
    /**
     * Same string as PostParams.POST_APPLICATION_AUTH_KEY, so both names address one entry in a
     * map or Intent.
     */
    String AUTH_KEY = "auth_key";
    String USER_ID = "userid";
    String FRIEND_ID = "friend_id";
    String POST_ID = "postid";
    String RECEIVE = "receive";
    String STR_EXTRA_ACTION = "action";
    String STR_EXTRA_ACTION_LOGIN = "login";
    String STATUS = "status";
    String FIRST_NAME = "first_name";
    String LAST_NAME = "last_name";
    String USER_IMAGE = "image";
    String UID = "ac";
    String GENDER = "gender";
    String BIRTHDATE = "birth_date";
    /**
     * PASSWORD and STR_EXTRA_PASSWORD both hold "password", so values stored under them in one
     * Intent or map overwrite each other.
     */
    String PASSWORD = "password";
    String NEW_PASS = "new_password";
    String OLD_PASS = "old_password";
    String EMAIL = "email";
    String PHONE_NO = "phone";
    String V_CODE = "secret_code";
    String STR_EXTRA_ACTION_RESET = "resetpass";
    String STR_EXTRA_USERNAME = "username";
    String STR_EXTRA_PASSWORD = "password";
    String UNIQUE_ID = "uniqueid";
    String POST_TEXT = "post_text";
    String POST_TYPE = "post_type";
    String HASHTAG = "hashtag";
    String PEOPLE = "people";
    String DISTANCE = "distance";
    String HASH_VALUE = "hash_value";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";

    /**
     * In milliseconds: (1000 * 60) * 2 = 120000, two minutes. The int product is widened to long
     * and stays far below int overflow.
     */
    long TIME_TO_OFFLINE = (1000 * 60) * 2;
    /**
     * 1000 * 10 = 10000 milliseconds, ten seconds.
     */
    long TIME_TO_REFRESH = 1000 * 10;

    //  ------------------------------ Request Code -----------------------------------------------
    int REQUEST_CODE_REGISTER = 2000;
}
