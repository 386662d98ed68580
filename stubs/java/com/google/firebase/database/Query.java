/*
 * Stand-in for Firebase Realtime Database's Query. The value at its path is read from the stand-in
 * database's data file (see FirebaseDatabase) and handed to the listener on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {

    private final String path;

    Query(String path) {
        this.path = path;
    }

    /**
     * Posts listener.onDataChange with the value at this path to the main thread, or
     * listener.onCancelled when the data file can't be read.
     */
    public void addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DataSnapshot snapshot = new DataSnapshot(FirebaseDatabase.readValue(path));
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError("can't read " + path + ": " + e.getMessage());
            main.post(() -> listener.onCancelled(error));
        }
    }
}
