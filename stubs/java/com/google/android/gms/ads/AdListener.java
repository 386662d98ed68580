/*
 * Stand-in for Google Mobile Ads' AdListener: callbacks for banner and native ad loads. Every
 * method does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when an ad has been received. The stand-in never calls it. */
    public void onAdLoaded() {
    }

    /** Called on the main thread when a load fails; with the stand-in, for every load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
