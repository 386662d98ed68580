package com.common.module.model;

import java.util.List;

/**
 * One ad category of an AdDataResponse, holding the apps advertised in it.
 */
public class AdData {

    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
