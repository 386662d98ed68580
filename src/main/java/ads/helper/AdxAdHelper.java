package ads.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.module.storage.AppPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.application.BaseApplication;

import ads.helper.util.Logger;

/**
 * The "Adx" (Ad Manager) side of AdHelper: the same four calls, used when the ad code's type is
 * "Adx". Ads are requested with the Adx unit ids of the ad code and only when the app came from
 * the Play Store and ad consent is set; the non-personalize preference adds the "npa" extra.
 */
public class AdxAdHelper {

    private static final String TAG = "AdxAdHelper";

    /** The loaded Adx interstitial and native ad; null when none is held. Shared process-wide. */
    private static InterstitialAd interstitialAd = null;
    private static NativeAd nativeAd = null;

    /** Shows the interstitial loaded by loadInterstitial, if any; never starts a load. */
    public static void showInterstitial(Activity activity) {
        if (isAdAllowed(activity) && interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Adds an Adx banner to an empty container. The container is made visible only once an ad
     * arrives and consent is still set; a container that already has children is left alone.
     */
    public static void loadBanner(ViewGroup adContainer, Context context) {
        if (!isAdAllowed(context) || adContainer == null || adContainer.getChildCount() != 0) {
            return;
        }
        AdView adView = new AdView(context);
        adContainer.addView(adView);
        adView.setAdSize(AdHelper.buildAdSize(context));
        adView.setAdUnitId(BaseApplication.getInstance().adCodeModel.getAdxBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false)) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.log(TAG, "Banner failed: " + loadAdError.getMessage());
            }
        });
        adView.loadAd(buildAdRequest(context));
    }

    /**
     * Loads an Adx native ad into the frame, using the big or the inside layout. A delivered ad
     * replaces whatever the frame held and destroys the previous Adx native ad; on failure the
     * frame is left as it was.
     */
    public static void loadNativeAd(FrameLayout flNativeAd, boolean isBig, Activity activity) {
        if (!isAdAllowed(activity)) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, BaseApplication.getInstance().adCodeModel.getAdxNative())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd loadedAd) {
                        if (!AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false)) {
                            return;
                        }
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(isBig ? R.layout.ad_unified_big : R.layout.ad_unified_inside, null);
                        if (AdxAdHelper.nativeAd != null) {
                            AdxAdHelper.nativeAd.destroy();
                        }
                        AdxAdHelper.nativeAd = loadedAd;
                        AdHelper.populateNativeAdView(loadedAd, adView);
                        flNativeAd.setVisibility(View.VISIBLE);
                        flNativeAd.removeAllViews();
                        flNativeAd.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Logger.log(TAG, "Native failed: " + loadAdError.getMessage());
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                        .setRequestCustomMuteThisAd(true)
                        .build())
                .build();
        adLoader.loadAd(buildAdRequest(activity));
    }

    /**
     * Requests an Adx interstitial unless one is already held. Once shown, the held ad is dropped
     * and the next one is requested.
     */
    public static void loadInterstitial(Context context) {
        if (!isAdAllowed(context) || interstitialAd != null) {
            return;
        }
        InterstitialAd.load(context, BaseApplication.getInstance().adCodeModel.getAdxInterstitial(),
                buildAdRequest(context), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        setInterstitialCallback(context);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        Logger.log(TAG, "Interstitial failed: " + loadAdError.getMessage());
                    }
                });
    }

    private static void setInterstitialCallback(Context context) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The ad is kept, so the next showInterstitial tries it again.
                Logger.log(TAG, "Interstitial not shown: " + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // An interstitial shows once: drop it and request the next.
                interstitialAd = null;
                loadInterstitial(context);
            }
        });
    }

    /** Ads are shown only to Play Store installs whose ad consent is set. */
    private static boolean isAdAllowed(Context context) {
        AppPref pref = AppPref.getInstance(context);
        return pref.getValue("IS_FROM_PLAY_STORE", false) && pref.getValue("ADS_CONSENT_SET_KEY", false);
    }

    /** A request with the "npa"="1" extra when the non-personalize preference is set. */
    private static AdRequest buildAdRequest(Context context) {
        if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        return new AdRequest.Builder().build();
    }
}
