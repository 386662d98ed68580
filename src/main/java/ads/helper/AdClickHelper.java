package ads.helper;

import android.app.Activity;
import android.view.View;

import com.common.module.model.AdsOfThisCategory;

import ads.helper.util.Logger;

/**
 * Routes a tap on an app in the "more apps" list.
 */
public class AdClickHelper {

    private AdClickHelper() {
    }

    /**
     * Logs the tapped ad and runs {@code openStore}, which opens the ad's store page.
     */
    public static void handleAdClick(Activity activity, AdsOfThisCategory ad, View.OnClickListener openStore) {
        if (ad != null) {
            Logger.log("AdClick", "" + ad.getPlayStoreUrl());
        }
        if (openStore != null) {
            openStore.onClick(null);
        }
    }
}
