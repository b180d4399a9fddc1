// Stands in for the Facebook SDK's LoginManager; nothing is kept after a login here, so logOut has
// nothing to clear.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }
}
