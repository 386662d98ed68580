/*
 * Stand-in for Firebase Authentication's FirebaseAuth (the library is not served). Nobody is ever
 * signed in and anonymous sign-in always fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Always null: no user is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** An already failed task: its completion listeners see isSuccessful() false. */
    public Task<Void> signInAnonymously() {
        return Tasks.forException(new Exception("sign-in unavailable (stand-in)"));
    }
}
