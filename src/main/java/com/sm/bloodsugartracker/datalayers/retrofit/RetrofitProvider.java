package com.sm.bloodsugartracker.datalayers.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.sm.bloodsugartracker.R;
import com.sm.bloodsugartracker.application.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services for the ad server and the consent server. Their base URLs are the
 * string resources ad_server_base_url and consent_server_base_url; one HTTP client is shared.
 * Callbacks run on the main thread, as they touch views and show dialogs.
 */
public class RetrofitProvider {

    private static OkHttpClient httpClient;

    private RetrofitProvider() {
    }

    /** A service whose requests go to the ad server. */
    public static <T> T createAdService(Class<T> service) {
        return create(R.string.ad_server_base_url, service);
    }

    /** A service whose requests go to the consent server. */
    public static <T> T createConsentService(Class<T> service) {
        return create(R.string.consent_server_base_url, service);
    }

    private static <T> T create(int baseUrlResId, Class<T> service) {
        String baseUrl = BaseApplication.getInstance().getString(baseUrlResId);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
