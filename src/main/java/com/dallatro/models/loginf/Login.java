package com.dallatro.models.loginf;

import com.dallatro.models.identity.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gson-mapped reply of login, signup, social-login and update-user-data. errors is null on
 * success; otherwise it maps a field name to its error codes.
 */
public class Login {

    @SerializedName("errors")
    private Map<Object, List<Integer>> mErrors;
    @SerializedName("user")
    private User mUser;

    public Map<Object, List<Integer>> getErrors() {
        return mErrors;
    }

    public User getUser() {
        return mUser;
    }
}
