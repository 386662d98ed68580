/*
 * Retrofit service with four calls: ad types, ads by app key, a consent policy queried by a
 * parameter map, and a consent choice posted as a body map.
 */
package com.sm.bloodsugartracker.datalayers.retrofit;

import com.common.module.model.AdDataResponse;
import com.common.module.model.AdTypeModel;
import com.common.module.model.Consent;
import com.common.module.model.ConsentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    @GET("/AdType")
    Call<AdTypeModel> getAdType();

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

    @GET("/consent/privacy-policy")
    Call<Consent> getConsent(@QueryMap HashMap<String, Object> data);

    /**
     * Without a leading slash, this path resolves against the base URL's path rather than the host
     * root.
     */
    @POST("consent/policy-button")
    Call<ConsentResponse> postSelection(@Body HashMap<String, Object> data);
}
