/*
 * Stand-in for Firebase Realtime Database's Query. There is no remote data: a listener is only told,
 * on the main thread, that the read was cancelled.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {

    private final String path;

    Query(String path) {
        this.path = path;
    }

    /** Posts listener.onCancelled to the main thread; onDataChange is never called. */
    public void addValueEventListener(ValueEventListener listener) {
        DatabaseError error = new DatabaseError("Realtime Database unavailable (stand-in): " + path);
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(error));
    }
}
