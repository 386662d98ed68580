/*
 * Stand-in for Google Mobile Ads' AdError: an error code with a message, as handed to ad
 * callbacks.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int getCode() {
        return code;
    }

    /** A human-readable description of the error. */
    public String getMessage() {
        return message;
    }
}
