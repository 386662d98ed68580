/*
 * Routes banner, native and interstitial ads to AdxAdHelper when the configured ad type equals
 * "Adx" ignoring case, and otherwise to its own Google Mobile Ads path. That path runs only when
 * stored preferences mark the install as from the Play Store and consent as set, and it adds
 * non-personalized extras when that preference is on. With "isStatusChanged" set, banner and
 * native slots show a local promo card built from AdDataStore JSON instead. The loaded
 * interstitial and the current native ad live in static fields shared by every caller.
 * loadInterstitial must finish before showInterstitial shows anything, and each shown interstitial
 * starts the next load.
 */
package ads.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.common.module.storage.AppPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.application.BaseApplication;
import ads.helper.util.Logger;

/**
 * Holds only static state and methods, so all callers share the same cached interstitial and
 * native ad.
 */
public class AdHelper {

    /**
     * Cached interstitial, set only by a successful load and cleared when it is shown or a load
     * fails; non-null means one is ready to show.
     */
    private static InterstitialAd interstitialAd = null;
    /**
     * Native ad currently placed by loadNativeAd, kept so it can be destroyed when the next one
     * replaces it.
     */
    private static NativeAd nativeAd = null;

    /**
     * Shows the cached interstitial when one is loaded and both preference gates pass; otherwise
     * it does nothing, and no load is started here.
     */
    public static void showInterstitial(Activity activity) {
        // The ad type is compared ignoring case, so "adx" or "ADX" also go to AdxAdHelper; any
        // other value uses the AdMob path.
        if (BaseApplication.getInstance().adCodeModel
                .getAdtype().equalsIgnoreCase("Adx")) {
            AdxAdHelper.showInterstitial(activity);
        } else {
            // Both flags default to false, so an unset preference blocks showing.
            if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE",
                    false)) {
                if (AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false)) {
                    // Null until loadInterstitial's callback has stored an ad, and null again
                    // after onAdShowedFullScreenContent clears it.
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                }
            }
        }
    }

    /**
     * Fills adContainer with either the promo card or an adaptive AdMob banner, and makes the
     * container visible once content is in it.
     */
    public static void loadBanner(ViewGroup adContainer, Context context) {
        if (BaseApplication.getInstance().adCodeModel.getAdtype().
                equalsIgnoreCase("Adx")) {
            AdxAdHelper.loadBanner(adContainer, context);
        } else {
            // The promo card takes precedence over real ads and skips the Play Store and consent
            // checks.
            if (AppPref.getInstance(context).getValue("isStatusChanged", false)) {
                // Inflated with attachToRoot false so the container's layout params are used, then
                // added explicitly on the next line.
                View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_demo_banner, adContainer, false);
                adContainer.addView(layoutView);
                bindDemoBanner(layoutView, context);
                adContainer.setVisibility(View.VISIBLE);
            } else {
                if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE",
                        false)) {
                    if (AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false)) {
                        // Only an empty container gets a new AdView, so repeated calls do not
                        // stack banners.
                        if (adContainer != null && adContainer.getChildCount() == 0) {

                            AdView adView = new AdView(context);
                            adContainer.addView(adView);
                            // Size and unit id are set before loadAd below, because an AdView
                            // needs both before it can load.
                            adView.setAdSize(buildAdSize(context));
                            adView.setAdUnitId(BaseApplication.getInstance().adCodeModel.getBanner());

                            Bundle extras = new Bundle();
                            // "npa" set to "1" is the AdMob network extra for non-personalized
                            // ads; it is attached only when the preference below is true.
                            extras.putString("npa", "1");

                            AdRequest adRequest;
                            // Defaults to false, so ads stay personalized unless the preference
                            // was stored as true.
                            if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
                                adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();
                                Logger.log("Non personalize", "Non personalize");
                            } else {
                                adRequest = new AdRequest.Builder().build();

                            }
                            adView.loadAd(adRequest);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Consent is checked again because it may have been cleared
                                    // while the banner was loading; without this check the
                                    // container would still be shown.
                                    if (AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false)) {
                                        adContainer.setVisibility(View.VISIBLE);
                                    }
                                    super.onAdLoaded();
                                }
                            });
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills flNativeAd with the promo card, or requests one native ad and inflates the big or
     * compact template depending on isBig.
     */
    public static void loadNativeAd(FrameLayout flNativeAd, boolean isBig, Activity activity) {
        if (BaseApplication.getInstance().adCodeModel.getAdtype().
                equalsIgnoreCase("Adx")) {
            AdxAdHelper.loadNativeAd(flNativeAd, isBig, activity);
        } else {
            if (AppPref.getInstance(activity).getValue("isStatusChanged", false)) {
                View layoutView = LayoutInflater.from(activity).inflate(R.layout.layout_demo_banner, flNativeAd, false);
                // Old content is cleared so repeated calls replace the card instead of adding a
                // second one.
                flNativeAd.removeAllViews();
                flNativeAd.addView(layoutView);
                bindDemoBanner(layoutView, activity);
                flNativeAd.setVisibility(View.VISIBLE);
            } else {
                if (AppPref.getInstance(activity).getValue("IS_FROM_PLAY_STORE",
                        false)) {
                    if (AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false)) {
                        // The loader is only configured here; the request is sent by loadAd at the
                        // end, after the personalized or non-personalized AdRequest has been
                        // chosen.
                        AdLoader adLoader = new AdLoader.Builder(activity, BaseApplication.getInstance().adCodeModel.getNative())
                                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // Consent is rechecked at delivery time, so an ad that
                                        // arrives after consent was cleared is dropped and not
                                        // shown.
                                        if (AppPref.getInstance(activity).getValue("ADS_CONSENT_SET_KEY", false)) {
                                            NativeAdView adView;
                                            if (isBig) {
                                                // Inflated without a parent, so the root's layout
                                                // params are not applied until it is added to
                                                // flNativeAd.
                                                adView =
                                                        (NativeAdView) activity.getLayoutInflater()
                                                                .inflate(R.layout.ad_unified_big, null);
                                            } else {
                                                // The compact template is used when isBig is false;
                                                // both layouts are cast to NativeAdView, so each
                                                // layout's root must be that type.
                                                adView =
                                                        (NativeAdView) activity.getLayoutInflater()
                                                                .inflate(R.layout.ad_unified_inside, null);
                                            }

                                            // The previous ad is destroyed before the static field
                                            // is overwritten, so only one native ad is held at a
                                            // time across all callers.
                                            if (AdHelper.nativeAd != null) {
                                                AdHelper.nativeAd.destroy();
                                            }
                                            AdHelper.nativeAd = nativeAd;
                                            populateNativeAdView(nativeAd, adView);
                                            flNativeAd.setVisibility(View.VISIBLE);
                                            // Removing the children before adding leaves the slot
                                            // holding only the new ad view.
                                            flNativeAd.removeAllViews();
                                            flNativeAd.addView(adView);
                                        }
                                    }

                                })
                                .withAdListener(new AdListener() {
                                    // Failure and load events are ignored, so a failed request
                                    // leaves flNativeAd unchanged.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError errorCode) {
                                    }

                                    @Override
                                    public void onAdLoaded() {

                                    }
                                })
                                .withNativeAdOptions(new NativeAdOptions.Builder()
                                        // Video ads start muted
                                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                        .setRequestCustomMuteThisAd(true)
                                        .build())
                                .build();

                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        AdRequest adRequest;
                        if (AppPref.getInstance(activity).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
                            adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                        } else {
                            adRequest = new AdRequest.Builder().build();
                        }
                        adLoader.loadAd(adRequest);
                    }
                }
            }
        }
    }


    /**
     * Fills the promo card from the JSON stored by AdDataStore, parsed with Gson into
     * AdDataResponse; a tap anywhere on rlMain opens its Play Store link.
     */
    private static void bindDemoBanner(View layoutView, Context context) {
        RelativeLayout rlMain = layoutView.findViewById(R.id.rlMain);
        ImageView ivLogo = layoutView.findViewById(R.id.ivLogo);
        AppCompatTextView tvDescription = layoutView.findViewById(R.id.tvDescription);
        AppCompatTextView tvName = layoutView.findViewById(R.id.tvName);
        AppCompatTextView tvNavigate = layoutView.findViewById(R.id.tvNavigate);

        String data = AdDataStore.getAdData(context);

        Gson gson = new Gson();
        AdDataResponse adDataResponse = gson.fromJson(data, AdDataResponse.class);
        ChangeStatus changeStatus = adDataResponse.getChangeStatus();

        try {
            // Image loading errors are caught and printed, so a bad logo does not stop the text
            // from being bound.
            Glide.with(context).load(changeStatus.getAppLogo()).into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDescription.setText(changeStatus.getDescription());
        // Button text may hold "name##action"
        if (changeStatus.getButtonText().split("##").length == 2) {
            String[] split = changeStatus.getButtonText().split("##");
            tvName.setText(split[0]);
            tvNavigate.setText(split[1]);
        } else {
            tvNavigate.setText(changeStatus.getButtonText());
        }

        // The URL is read from the parsed response when the click happens, and the whole card is
        // the click target.
        rlMain.setOnClickListener(v -> {
            openPlayStore(adDataResponse.getChangeStatus().getPlayStoreUrl(), context);
        });
    }

    /**
     * Registers each asset view with adView, fills it from nativeAd, and hides the views whose
     * asset is missing; each template must contain every ad_* id used here.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Views are looked up by com.module R ids, so the inflated templates must use those ids.
        adView.setMediaView(adView.findViewById(com.module.R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(com.module.R.id.ad_headline));
        adView.setBodyView(adView.findViewById(com.module.R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(com.module.R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(com.module.R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(com.module.R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(com.module.R.id.ad_stars));
        adView.setStoreView(adView.findViewById(com.module.R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(com.module.R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content is set only when present; otherwise the freshly inflated media view stays
        // empty.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // Body and call-to-action become INVISIBLE and keep their layout space, while icon, price,
        // store, rating and advertiser below become GONE and collapse.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is bound last, after every asset view has been registered and filled, which is
        // the order the Google Mobile Ads SDK expects.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens playStoreUrl with ACTION_VIEW. A null or empty URL does nothing, and any launch
     * failure, such as no app to handle the link, is swallowed.
     */
    private static void openPlayStore(String playStoreUrl, Context context) {
        if (!TextUtils.isEmpty(playStoreUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playStoreUrl));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Converts the default display width from pixels to dp for an anchored adaptive banner; for
     * example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
     */
    static AdSize buildAdSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // These are the metrics of the whole display, not of the container, so the banner is sized
        // to the full screen width even inside a narrower container.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates instead of rounding, so the width never exceeds the screen width.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Starts loading one interstitial into the static field unless one is already cached; the
     * result arrives asynchronously, so a showInterstitial call made right away may still find
     * nothing.
     */
    public static void loadInterstitial(Context context) {
        if (BaseApplication.getInstance().adCodeModel.getAdtype().
                equalsIgnoreCase("Adx")) {
            AdxAdHelper.loadInterstitial(context);
        } else {
            // Without the Play Store flag or consent this is a no-op, and any cached ad is left as
            // it is.
            if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {

                if (AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false)) {
                    // An already loaded ad is kept and no new request is sent.
                    if (interstitialAd != null) {
                        return;
                    }
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    AdRequest adRequest;
                    if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        Logger.log("Non personalize", "Non personalize");
                    } else {
                        adRequest = new AdRequest.Builder().build();
                    }

                    // The ad unit id comes from the shared ad code model, the same source used for
                    // the banner and native ids.
                    InterstitialAd.load(context, BaseApplication.getInstance().adCodeModel.getInterstitial(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            // The callback is attached right after the field is assigned, because
                            // setInterstitialCallback reads interstitialAd and would fail on null.
                            setInterstitialCallback(context);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the field lets the next loadInterstitial call try again;
                            // nothing here retries automatically.
                            interstitialAd = null;
                        }
                    });
                }
            }
        }

    }

    /**
     * Attaches the full-screen callback to the currently cached interstitial, so it must be called
     * only while interstitialAd is non-null.
     */
    private static void setInterstitialCallback(Context context) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The field is cleared as soon as the ad shows so the same ad is never shown
                // twice, and a fresh ad is then requested for the next showInterstitial call.
                interstitialAd = null;
                loadInterstitial(context);
                // Called when fullscreen content is shown.
            }
        });
    }
}
