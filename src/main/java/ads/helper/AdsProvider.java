package ads.helper;

import android.app.Application;

/**
 * Reloads the AdMob ads when the app comes back from the background. One instance is kept per
 * application.
 */
public class AdsProvider {

    private static AdsProvider instance;

    private final Application application;

    private AdsProvider(Application application) {
        this.application = application;
    }

    /** The instance for this application, created on first use. */
    public static synchronized AdsProvider getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new AdsProvider(application);
        }
        return instance;
    }

    /**
     * Requests a fresh AdMob interstitial when the app came from the Play Store, the interstitial
     * is wanted and ad consent is set. The non-personalized flag is applied by AdHelper itself
     * from the stored preference.
     */
    public void loadAds(boolean isFromPlayStore, boolean loadInterstitial, boolean consentSet,
                        boolean nonPersonalized) {
        if (isFromPlayStore && loadInterstitial && consentSet) {
            AdHelper.loadInterstitial(application);
        }
    }
}
