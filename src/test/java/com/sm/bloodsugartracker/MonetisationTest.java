/*
 * Drives the home screen under Robolectric to check the rate-or-buy icon, the ad-free purchase
 * dialog, purchases reported to the billing callbacks, and the update dialog shown when the
 * package info cannot be read. Each test reaches home through the home helper, which sets whether
 * AppHost reports a store install, launches the app, follows the started activity, and checks that
 * home stored that flag. State passes between steps through AppPref keys such as REMOVE_ADS_KEY
 * and IS_PURCHASE_PENDING. Where a key must steer which icon or dialog home shows, it is set
 * before home is built.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.common.module.storage.AppPref;
import com.sm.bloodsugartracker.activities.BaseActivity;
import com.sm.bloodsugartracker.activities.MainActivity;


import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Rate, ad-free purchase, update check and pending purchase around the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MonetisationTest {

    /**
     * The running test application; the expected store addresses below are built from its package
     * name, so they match what the app builds for itself.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store-app URI that both the rate button and the update button are expected to open.
     */
    private final String market = "market://details?id=" + app.getPackageName();
    /**
     * The web listing; the fallback test registers a browser for exactly this view intent.
     */
    private final String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

    @Test
    public void rateIconOpensStoreListingOnceAdsAreRemoved() {
        // Set before home is built, so home picks the rate icon even on a store install that would
        // otherwise offer the purchase.
        AppPref.getInstance(app).setValue("REMOVE_ADS_KEY", true);
        Activity home = home(true);
        ImageView ivInApp = home.findViewById(R.id.ivInApp);
        assertEquals(R.drawable.ic_rate_us, shadowOf(ivInApp.getDrawable()).getCreatedFromResId());

        // The icon opens a rate dialog, and its rate button starts a view intent.
        ivInApp.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateNow).performClick();
        // getNextStartedActivity pops the oldest started intent, so this is the one the rate
        // button produced.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(market, store.getDataString());
    }

    @Test
    public void outsideTheStoreRateFallsBackToTheWebListing() {
        // Without a store install, home shows the rate icon even though ads were never removed.
        Activity home = home(false);
        ImageView ivInApp = home.findViewById(R.id.ivInApp);
        assertEquals(R.drawable.ic_rate_us, shadowOf(ivInApp.getDrawable()).getCreatedFromResId());

        // No store app: only a browser answers the web listing.
        shadowOf(app).checkActivities(true);
        // With activity checking on, starting an intent that nothing resolves fails. Because only
        // this browser entry is registered, the store URI has no handler and the rate button must
        // fall back to the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        ivInApp.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateNow).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeInstallOffersAdFreePurchaseWhichStaysUnpaid() {
        // A store install with ads still shown gets the purchase icon.
        Activity home = home(true);
        ImageView ivInApp = home.findViewById(R.id.ivInApp);
        assertEquals(R.drawable.ic_in_app, shadowOf(ivInApp.getDrawable()).getCreatedFromResId());

        ivInApp.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.btnBuyAdFree).performClick();
        // Lets work posted by the purchase button run before the state is checked.
        AppHost.idle();
        // The dialog closes, but with no purchase reported nothing is stored, nothing is started
        // and home stays open.
        assertFalse(buy.isShowing());
        assertFalse(AppPref.getInstance(app).getValue("REMOVE_ADS_KEY", false));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void pendingPurchaseShowsItsDialogUntilPaidThenAdsAreRemoved() throws JSONException {
        // Cast so the billing listener methods can be called directly, in place of a real billing
        // connection.
        BaseActivity home = (BaseActivity) home(true);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // A purchase in state 4 is recorded as pending in AppPref instead of removing ads.
        home.onPurchasesUpdated(ok, Collections.singletonList(purchase(4)));
        assertTrue(AppPref.getInstance(app).getValue("IS_PURCHASE_PENDING", false));
        // A fresh home reads the pending flag and opens the pending-purchase alert.
        AppHost.start(new Intent(app, MainActivity.class));
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.adutil_pending_purchase_message),
                ((TextView) pending.findViewById(android.R.id.message)).getText().toString());
        pending.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The query answer reports the same product in state 0, which the billing library reads as
        // purchased.
        home.onQueryPurchasesResponse(ok, Collections.singletonList(purchase(0)));
        AppHost.idle();
        assertTrue(AppPref.getInstance(app).getValue("REMOVE_ADS_KEY", false));
        // The default passed here is true, so this passes only if home stored false for the
        // consent key.
        assertFalse(AppPref.getInstance(app).getValue("ADS_CONSENT_SET_KEY", true));
        Activity paid = AppHost.start(new Intent(app, MainActivity.class));
        // The latest dialog is still the old pending alert, so the paid home opened no new dialog.
        assertSame(pending, ShadowDialog.getLatestDialog());
        ImageView ivInApp = paid.findViewById(R.id.ivInApp);
        assertEquals(R.drawable.ic_rate_us, shadowOf(ivInApp.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unreadablePackageInfoAsksForUpdateWhoseButtonOpensStoreAndClosesHome() {
        // Splash is launched first, so the lifecycle hook below fires only for the activity that
        // follows it.
        Activity splash = AppHost.launch(app);
        // The package info goes missing once home is set up, before its onCreate reads it.
        app.registerActivityLifecycleCallbacks(new EmptyCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                // Runs before home's onCreate, so home finds no package info for its own package.
                shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
            }
        });
        Activity home = AppHost.follow(splash);

        Dialog update = ShadowDialog.getLatestDialog();
        // The title is the format string filled with the app name.
        assertEquals(app.getString(R.string.adutil_update_title, app.getString(R.string.app_name)),
                ((TextView) update.findViewById(R.id.tvUpdateTitle)).getText().toString());
        update.findViewById(R.id.btnUpdateApp).performClick();
        assertEquals(market, shadowOf(home).getNextStartedActivity().getDataString());
        // The update button both opens the store and finishes home.
        assertTrue(home.isFinishing());
    }

    /** Home as the launcher reaches it, installed by the Play Store or not. */
    private Activity home(boolean fromStore) {
        // Must come before the launch, because home reads the installer when it starts.
        AppHost.installedByStore(fromStore);
        Activity home = AppHost.follow(AppHost.launch(app));
        // The default is the opposite of the expected value, so the check fails if home never
        // stored the flag.
        assertEquals(fromStore, AppPref.getInstance(app).getValue("IS_FROM_PLAY_STORE", !fromStore));
        return home;
    }

    /** An "ad_free" purchase as Play billing reports it; state 4 is pending. */
    private static Purchase purchase(int state) throws JSONException {
        // The Purchase constructor parses this JSON, hence the checked JSONException. The product
        // id is ad_free and the purchase is already acknowledged.
        return new Purchase("{\"productId\":\"ad_free\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
    }

    /** Lifecycle callbacks that do nothing unless overridden. */
    private abstract static class EmptyCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * onActivityPreCreated and onActivityPostCreated-style hooks are default interface
         * methods, so only these older callbacks need empty bodies.
         */
        public void onActivityCreated(Activity activity, Bundle state) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        public void onActivityDestroyed(Activity activity) { }
    }
}
