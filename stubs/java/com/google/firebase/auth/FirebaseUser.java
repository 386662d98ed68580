/*
 * Stand-in for Firebase Authentication's FirebaseUser: the signed-in user type. The stand-in
 * FirebaseAuth hands out a plain one after anonymous sign-in.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
