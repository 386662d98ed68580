package ads.helper;

import android.app.Application;

/**
 * Reloads the AdMob ads when the app comes back from the background. One instance is kept per
 * application, reached through Companion.getInstance.
 */
public class AdsProvider {

    public static final Companion Companion = new Companion();

    private final Application application;

    private AdsProvider(Application application) {
        this.application = application;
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

    /** Holds the single AdsProvider. */
    public static final class Companion {

        private AdsProvider instance;

        private Companion() {
        }

        /** The instance for this application, created on first use. */
        public synchronized AdsProvider getInstance(Application application) {
            if (instance == null || instance.application != application) {
                instance = new AdsProvider(application);
            }
            return instance;
        }
    }
}
