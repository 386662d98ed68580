/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (the library is not served). It holds
 * no data and never reaches a server: every read is reported as cancelled.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Accepted and ignored: nothing is cached. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** A reference to path; reads through it are always cancelled. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
