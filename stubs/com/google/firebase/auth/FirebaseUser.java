// Stands in for Firebase Authentication's signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public Task<Void> updateEmail(String newEmail) {
        // Always succeeds here; an account already at newEmail is overwritten, while Firebase
        // refuses an email in use.
        FirebaseAuth.accounts.put(newEmail, FirebaseAuth.accounts.remove(email));
        email = newEmail;
        return new Task<>(true, null);
    }

    public Task<Void> updatePassword(String password) {
        FirebaseAuth.accounts.put(email, password);
        return new Task<>(true, null);
    }
}
