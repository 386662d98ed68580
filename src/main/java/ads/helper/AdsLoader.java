package ads.helper;

import android.app.Application;

/**
 * Reloads the Adx ads when the app comes back from the background. One instance is kept per
 * application.
 */
public class AdsLoader {

    private static AdsLoader instance;

    private final Application application;

    private AdsLoader(Application application) {
        this.application = application;
    }

    /** The instance for this application, created on first use. */
    public static synchronized AdsLoader getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new AdsLoader(application);
        }
        return instance;
    }

    /**
     * Requests a fresh Adx interstitial when the app came from the Play Store, the interstitial is
     * wanted and ad consent is set. The non-personalized flag is applied by AdxAdHelper itself
     * from the stored preference.
     */
    public void loadAds(boolean isFromPlayStore, boolean loadInterstitial, boolean consentSet,
                        boolean nonPersonalized) {
        if (isFromPlayStore && loadInterstitial && consentSet) {
            AdxAdHelper.loadInterstitial(application);
        }
    }
}
