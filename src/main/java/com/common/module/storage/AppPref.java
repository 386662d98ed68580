package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (ad consent, ad-free purchase, stored ad code) kept in one private
 * SharedPreferences file. There is one instance per process, bound to the application context.
 */
public class AppPref {

    private static final String PREF_NAME = "app_pref";

    private static AppPref instance;

    private final SharedPreferences preferences;

    private AppPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the single instance, creating it on first use from the context's application context
     * so that no activity is kept alive by it.
     */
    public static synchronized AppPref getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new AppPref(appContext != null ? appContext : context);
        }
        return instance;
    }

    /** Returns the stored boolean for key, or defaultValue when none is stored. */
    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Stores a boolean under key. */
    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Returns the stored string for key, or defaultValue when none is stored. */
    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores a string under key (for example the ad code JSON under AD_CODE_DATA). */
    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
