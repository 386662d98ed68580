/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a Query for one path.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }
}
