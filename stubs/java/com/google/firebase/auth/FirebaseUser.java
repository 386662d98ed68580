/*
 * Stand-in for Firebase Authentication's FirebaseUser: the signed-in user type. The stand-in
 * FirebaseAuth never has one.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
