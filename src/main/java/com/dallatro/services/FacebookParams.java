/*
 * Key strings grouped under an FB_ prefix; several match AppConstants values, such as first_name,
 * last_name and gender.
 */
package com.dallatro.services;

public interface FacebookParams {

    //------------------- Facebook Parameters ----

    String FB_EMAIL = "email";
    String FB_FIRST_NAME = "first_name";
    String FB_LAST_NAME = "last_name";
    String FB_GENDER = "gender";
    String FB_BIRTHDAY = "birthday";
    String FB_PICTURE = "picture";
    String FB_ID = "id";
}
