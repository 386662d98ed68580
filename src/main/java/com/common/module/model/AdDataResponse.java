package com.common.module.model;

import java.util.List;

/**
 * Response of the ad server's GET /app/getAds: the error flag, the ad categories, an optional
 * changeStatus (present when the app should point users to another listing) and the privacy URL.
 */
public class AdDataResponse {

    private boolean isError;
    private List<AdData> data;
    private ChangeStatus changeStatus;
    private String privacyUrl;

    public boolean getIsError() {
        return isError;
    }

    public List<AdData> getData() {
        return data;
    }

    /** Null when the response has no changeStatus object. */
    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
