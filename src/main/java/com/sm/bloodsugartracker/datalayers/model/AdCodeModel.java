package com.sm.bloodsugartracker.datalayers.model;

/**
 * The ad unit codes the app uses: the ad network type ("AdMob" or "Adx"), five AdMob unit ids
 * (banner, interstitial, native, app-open, rewarded) and four Ad Manager (Adx) unit paths
 * (banner, interstitial, native, app-open). Stored as JSON under AD_CODE_DATA.
 */
public class AdCodeModel {

    private String adtype;
    private String banner;
    private String interstitial;
    private String nativeAd;
    private String appOpen;
    private String rewarded;
    private String adxBanner;
    private String adxInterstitial;
    private String adxNative;
    private String adxAppOpen;

    /** All codes empty: no ad code has been loaded yet. */
    public AdCodeModel() {
        this("", "", "", "", "", "", "", "", "", "");
    }

    public AdCodeModel(String adtype, String banner, String interstitial, String nativeAd, String appOpen,
                       String rewarded, String adxBanner, String adxInterstitial, String adxNative,
                       String adxAppOpen) {
        this.adtype = adtype;
        this.banner = banner;
        this.interstitial = interstitial;
        this.nativeAd = nativeAd;
        this.appOpen = appOpen;
        this.rewarded = rewarded;
        this.adxBanner = adxBanner;
        this.adxInterstitial = adxInterstitial;
        this.adxNative = adxNative;
        this.adxAppOpen = adxAppOpen;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getNative() {
        return nativeAd;
    }

    public String getAdxBanner() {
        return adxBanner;
    }

    public String getAdxInterstitial() {
        return adxInterstitial;
    }

    public String getAdxNative() {
        return adxNative;
    }
}
