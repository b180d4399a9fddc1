// Stands in for Firebase Authentication: a plain sign-in service keeping email/password accounts for
// the app's process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    static final Map<String, String> accounts = new HashMap<>();
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = accounts.containsKey(email) ? Collections.singletonList("password") : Collections.<String>emptyList();
        return new Task<>(true, new SignInMethodQueryResult(methods));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any string is taken as an email here, while Firebase rejects a malformed one.
        if (accounts.containsKey(email) || password.length() < 6) return new Task<>(false, null);
        accounts.put(email, password);
        return signIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // An unknown email and a wrong password fail alike here, while Firebase reports them as
        // different errors.
        if (!password.equals(accounts.get(email))) return new Task<>(false, null);
        return signIn(email);
    }

    private Task<AuthResult> signIn(String email) {
        currentUser = new FirebaseUser(email);
        return new Task<AuthResult>(true, new AuthResult() {
        });
    }
}
