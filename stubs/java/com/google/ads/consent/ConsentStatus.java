/*
 * Stand-in for the Google Mobile Ads Consent SDK's ConsentStatus: the user's choice about ad
 * personalization.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
