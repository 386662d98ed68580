/*
 * Stand-in for Google Mobile Ads' AdMobAdapter: only used as the key under which AdMob network
 * extras (such as "npa"="1" for non-personalized ads) are added to an AdRequest.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
