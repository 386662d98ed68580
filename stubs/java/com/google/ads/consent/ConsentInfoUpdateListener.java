/*
 * Stand-in for the Google Mobile Ads Consent SDK's ConsentInfoUpdateListener: the outcome of
 * ConsentInformation.requestConsentInfoUpdate.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** Called on the main thread with the stored consent status. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** Called when the update fails. The stand-in never fails. */
    void onFailedToUpdateConsentInfo(String errorDescription);
}
