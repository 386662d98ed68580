/*
 * Stand-in for Google Mobile Ads' NativeAdOptions: options for native ad requests.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * The Builder's two settings are copied into fields with no getters, unlike the library's
 * NativeAdOptions, which exposes them.
 */
public class NativeAdOptions {

    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public static class Builder {

        private VideoOptions videoOptions;
        private boolean requestCustomMuteThisAd;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
