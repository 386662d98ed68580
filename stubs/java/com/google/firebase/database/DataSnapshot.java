/*
 * Stand-in for Firebase Realtime Database's DataSnapshot. The stand-in Query never delivers one.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private DataSnapshot() {
    }

    /** The snapshot's value; there is never any data here. */
    public Object getValue() {
        return null;
    }
}
