package com.common.module.model;

/**
 * One advertised app: its name, logo URL, short description and store listing URL.
 */
public class AdsOfThisCategory {

    private String name;
    private String logo;
    private String description;
    private String playStoreUrl;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
