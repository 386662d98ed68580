/*
 * Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad. It never fills: load always
 * reports a no-fill LoadAdError on the main thread, so no instance is ever handed out.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** The error code and message every stand-in load reports. */
    private static final int NO_FILL_CODE = 3;
    private static final String NO_FILL_MESSAGE = "no fill (stand-in)";

    /** Requests an interstitial; the failure is posted to the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(NO_FILL_CODE, NO_FILL_MESSAGE)));
    }

    /** Shows the ad over the given activity. */
    public abstract void show(Activity activity);

    /** Sets the callback told when the ad is shown, dismissed or fails to show. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
