/*
 * Stand-in for Firebase Authentication's FirebaseAuth (the library is not served, and sign-in is a
 * service that can't be had here). Anonymous sign-in always succeeds; from then on
 * getCurrentUser() returns a plain signed-in user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in at once: an already successful task, whose completion listeners see isSuccessful() true. */
    public Task<Void> signInAnonymously() {
        currentUser = new FirebaseUser() {
        };
        return Tasks.forResult(null);
    }
}
