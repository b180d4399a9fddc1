/*
 * Request parameter names and a few fixed parameter values, held as interface constants so each is
 * a public static final string. Most constants are keys, while the groups after POST_EXPLORE_TYPE,
 * POST_CHAT_TYPE and POST_UPLOAD_TYPE hold values.
 */
package com.dallatro.services;

public interface PostParams {

    //-------------------- Post Parameters ----

    String POST_ACCESS_TOKEN = "access_token";
    /**
     * The name Post.AppendAuthKey fills with the encrypted application key; it differs from
     * authentication_key just below.
     */
    String POST_APPLICATION_AUTH_KEY = "auth_key";
    String POST_AUTH_KEY = "authentication_key";
    String POST_PASSWORD = "password";
    String POST_NEW_PASSWORD = "new_password";
    String POST_REENTER_PASSWORD = "re_enter_password";
    String POST_OLD_PASSWORD = "old_password";
    String POST_FIRST_NAME = "first_name";
    String POST_LAST_NAME = "last_name";
    String POST_NICKNAME = "nickname";
    String POST_PHONE = "phone";
    String POST_EMAIL = "email";
    String POST_BIRTH_DATE = "birth_date";
    String POST_ACTIVATED = "activated";
    String POST_GENDER = "gender";
    String POST_CREATED_AT = "created_at";
    String POST_UPDATED_AT = "updated_at";
    String POST_RECEIVING_MODE = "receiving_mode";
    String POST_EXPLORE_TYPE = "explore_type";
    /**
     * String values, not numbers: compare them with equals, since "1" and the int 1 differ.
     */
    String POST_EXPLORE_TYPE_SINGLE = "1";
    String POST_EXPLORE_TYPE_BROADCAST = "2";
    String POST_EXPLORE_GENDER = "explore_gender";
    String POST_EXPLORE_HASHTAGS = "hashtags";
    String POST_EXPLORE_DISTANCE = "explore_distance";
    String POST_NUMBER_OF_PEOPLE = "number_of_people";
    String POST_MESSAGE_ID = "message_id";
    String POST_MESSAGE_TEXT = "message_text";
    String POST_MESSAGE_IMAGE = "message_image";
    String POST_MESSAGE_TYPE = "message_type";
    String POST_REQUEST_ID = "request_id";
    String POST_REQUEST_ACCEPT = "request_accept";
    String POST_CHAT_ROOM_ID="chat_room_id";
    String POST_LAST_KNOWN_MESSAGE_ID = "last_known_message_id";
    String POST_DEVICE_TYPE = "device_type";
    String POST_FIREBASE_TOKEN = "firebase_token";
    String POST_OLD_FIREBASE_TOKEN = "old_firebase_token";
    String POST_IMAGE = "profile_picture";

    /**
     * One-letter values, t and i, rather than parameter names.
     */
    String POST_CHAT_TYPE_TEXT = "t";
    String POST_CHAT_TYPE_IMAGE = "i";

    String POST_UPLOAD_TYPE = "upload_type";
    /**
     * Same "1" and "2" strings as the explore types, so a value alone does not show which key it
     * belongs to.
     */
    String POST_UPLOAD_TYPE_PROFILE_PICTURE = "1";
    String POST_UPLOAD_TYPE_CHAT  = "2";

    String POST_LOCATION_LATITUDE  = "location_latitude";
    String POST_LOCATION_LONGITUDE = "location_longitude";

    String POST_NUMBER_OF_CREDITS = "no_of_credits";
    String POST_SUBSCRIPTION_PERIOD = "subscription_period";

    /**
     * Several of these repeat other keys' strings: gender, hashtags, and email under
     * POST_INVITE_EMAIL. Two constants with one string put into the same map overwrite each other.
     */
    String POST_RECEIVE_OPTION_RECEIVE = "receive";
    String POST_RECEIVE_OPTION_GENDER = "gender";
    String POST_RECEIVE_OPTION_HASHTAG = "hashtags";
    String POST_SOCIAL_ID = "social_id";
    String POST_RECEIVER_ID  =  "receiver_id";
    String POST_INVITE_EMAIL = "email";
    String POST_REPORT_USER_REASON = "reason";

}
