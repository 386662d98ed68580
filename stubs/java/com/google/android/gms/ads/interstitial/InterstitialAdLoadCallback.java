/*
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: the outcome of InterstitialAd.load.
 * Every method does nothing unless overridden.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** Called with the loaded ad. The stand-in never calls it. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** Called on the main thread when the load fails; with the stand-in, for every load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
