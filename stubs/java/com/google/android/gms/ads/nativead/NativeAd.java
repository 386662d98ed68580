/*
 * Stand-in for Google Mobile Ads' NativeAd: the assets of a loaded native ad. The stand-in
 * AdLoader never fills, so no instance is ever handed out.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** The app icon, or null. */
    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    /** The star rating (0 to 5), or null. */
    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /** The image or video to show in a MediaView, or null. */
    public abstract MediaContent getMediaContent();

    /** Releases the ad; it must not be shown afterwards. */
    public abstract void destroy();

    /** An image asset of a native ad. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
