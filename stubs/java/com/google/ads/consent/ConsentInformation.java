/*
 * Stand-in for the Google Mobile Ads Consent SDK's ConsentInformation. No server is asked: the
 * consent status and the "request location is in the EEA or unknown" flag are plain settings kept
 * in the app's SharedPreferences (file "mobileads_consent"), so they survive restarts. The status
 * is UNKNOWN and the EEA flag false until set.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private static final String PREF_NAME = "mobileads_consent";
    private static final String KEY_CONSENT_STATUS = "consent_status";
    private static final String KEY_LOCATION_IN_EEA = "request_location_in_eea_or_unknown";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        Context appContext = context.getApplicationContext();
        preferences = (appContext != null ? appContext : context)
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Returns a view on the stored consent settings of the context's app. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Stores the user's consent choice. */
    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(KEY_CONSENT_STATUS, consentStatus.name()).apply();
    }

    /** The stored consent choice, UNKNOWN when none is stored. */
    public ConsentStatus getConsentStatus() {
        String name = preferences.getString(KEY_CONSENT_STATUS, ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    /**
     * Answers with the stored consent status, posted to the main thread. The publisher ids are
     * not used.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    /** Whether the user is treated as in the EEA (or of unknown location); false unless set. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences.getBoolean(KEY_LOCATION_IN_EEA, false);
    }

    /** Sets the value isRequestLocationInEeaOrUnknown returns (lets tests take the EEA path). */
    public void setRequestLocationInEea(boolean inEea) {
        preferences.edit().putBoolean(KEY_LOCATION_IN_EEA, inEea).apply();
    }
}
