package com.google.firebase.auth;

/** Test helper: forgets the Firebase stand-in's accounts and its signed-in user. */
public class FirebaseAccounts {

    public static void clear() {
        FirebaseAuth.accounts.clear();
        FirebaseAuth.getInstance().signOut();
    }
}
