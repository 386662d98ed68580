/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: the value read at a path.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as Firebase gives it: maps, lists, strings, numbers and booleans, or null. */
    public Object getValue() {
        return value;
    }
}
