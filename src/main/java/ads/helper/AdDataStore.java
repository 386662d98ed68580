package ads.helper;

import android.content.Context;

import com.common.module.storage.AppPref;

/**
 * Keeps the ad server's last response (as JSON) in the app preferences so that the "more apps"
 * list and the demo banner can read it later.
 */
public class AdDataStore {

    private static final String KEY_SERVER_ADS_DATA = "SERVER_ADS_DATA";

    private AdDataStore() {
    }

    /**
     * Stores the response JSON, replacing any earlier one.
     */
    public static void save(Context context, String json) {
        AppPref.getInstance(context).setValue(KEY_SERVER_ADS_DATA, json);
    }

    /**
     * Removes the stored response.
     */
    public static void clear(Context context) {
        // A null string removes the entry.
        AppPref.getInstance(context).setValue(KEY_SERVER_ADS_DATA, (String) null);
    }

    /**
     * Returns the stored response JSON, or null when none is stored.
     */
    public static String getAdData(Context context) {
        return AppPref.getInstance(context).getValue(KEY_SERVER_ADS_DATA, (String) null);
    }
}
