/*
 * Stand-in for Google Mobile Ads' LoadAdError: the error given to a failed ad load. The stand-in
 * SDK never fills, so every load ends with one of these.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** Code and message of the stand-in's only outcome: the request got no ad. */
    static final int NO_FILL_CODE = 3;
    static final String NO_FILL_MESSAGE = "no fill (stand-in)";

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every stand-in load reports. */
    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL_CODE, NO_FILL_MESSAGE);
    }
}
