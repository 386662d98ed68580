/*
 * Checks when the app requests ads and which ad unit it uses. Each test drives the launched home
 * screen through the preference flags for store install and consent. A connectivity broadcast
 * makes the app store the ad code in AD_CODE_DATA. The FirebaseDatabase data-file system property
 * selects which data that read returns. loadAll calls every AdHelper entry point on fresh
 * containers, and the banner container's child count shows whether a banner was added.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;


import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.sm.bloodsugartracker.activities.BaseActivity;
import com.sm.bloodsugartracker.activities.MainActivity;
import com.sm.bloodsugartracker.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.helper.AdHelper;

/**
 * Ad loading through AdHelper / AdxAdHelper (the ad SDK stand-in never fills), the ad code read
 * from the database after sign-in, and the refresh after the app was in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPref pref = AppPref.getInstance(app);

    @Test
    public void bannerIsRequestedOnlyForStoreInstallWithConsent() {
        Activity home = AppHost.follow(AppHost.launch(app));
        // The flag is read with a default of true, so false here means the app itself stored false
        // for a launch with no store installer.
        assertFalse(pref.getValue("IS_FROM_PLAY_STORE", true));
        assertEquals(0, loadAll(home).getChildCount());

        pref.setValue("IS_FROM_PLAY_STORE", true);
        pref.setValue("ADS_CONSENT_SET_KEY", false);
        assertEquals(0, loadAll(home).getChildCount());

        pref.setValue("ADS_CONSENT_SET_KEY", true);
        FrameLayout admob = loadAll(home);
        assertTrue(admob.getChildAt(0) instanceof AdView);
        // A second loadBanner on a container that already holds an AdView must not add another
        // one, so the count stays at 1.
        AdHelper.loadBanner(admob, home);
        assertEquals(1, admob.getChildCount());
    }

    @Test
    public void adMobCodeFromDatabaseServesTheAds() {
        Activity home = homeWithAdCodeFromDatabase();
        // The stored JSON carries the banner id that the AdView on the next line must report.
        assertTrue(pref.getValue("AD_CODE_DATA", "").contains("\"banner\":\"ca-app-pub-0000000000000000/1000000001\""));
        assertEquals("ca-app-pub-0000000000000000/1000000001", ((AdView) loadAll(home).getChildAt(0)).getAdUnitId());
    }

    @Test
    public void adxCodeFromDatabaseSendsAdsThroughAdx() {
        // Set before launch so that the read triggered by the broadcast returns the Adx data, and
        // the banner unit then takes the Adx form.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, FirebaseDatabase.ADX_DATA_FILE);
        Activity home = homeWithAdCodeFromDatabase();
        assertEquals("/000000000,000000000/database.banner", ((AdView) loadAll(home).getChildAt(0)).getAdUnitId());
        // Revoking consent after the Adx code is loaded must still stop every ad request.
        pref.setValue("ADS_CONSENT_SET_KEY", false);
        assertEquals(0, loadAll(home).getChildCount());
    }

    @Test
    public void unreadableDatabaseFallsBackToDefaultAdCode() {
        // A file name that does not exist makes the read fail. The model keeps its default banner,
        // and home must stay open.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, "missing.json");
        Activity home = homeWithAdCodeFromDatabase();
        assertEquals("ca-app-pub-0000000000000000/0000000001", BaseApplication.getInstance().adCodeModel.getBanner());
        assertFalse(home.isFinishing());
    }

    @Test
    public void returningFromBackgroundRefreshesAds() {
        pref.setValue("IS_FROM_PLAY_STORE", true);
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh setup needs no refresh; background() proves the flag turns true, and
        // restart/resume must clear it again.
        assertFalse(BaseActivity.needsAdsRefresh);
        background(home);
        home.restart().resume();
        AppHost.idle();
        assertFalse(BaseActivity.needsAdsRefresh);

        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, FirebaseDatabase.ADX_DATA_FILE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Switches the stored ad type to Adx so that the second background/resume cycle runs the
        // refresh on the Adx path.
        AppHost.waitUntil(() -> "Adx".equals(BaseApplication.getInstance().adCodeModel.getAdtype()));
        background(home);
        home.restart().resume();
        AppHost.idle();
        assertFalse(BaseActivity.needsAdsRefresh);
        // The refresh on resume must not start another screen.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /**
     * Home, after a connectivity change made it sign in and read the ad code from the database,
     * for a store install with consent.
     */
    private Activity homeWithAdCodeFromDatabase() {
        Activity home = AppHost.follow(AppHost.launch(app));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The explicit null default separates a never-written key from any stored value; the cast
        // selects the String overload.
        AppHost.waitUntil(() -> pref.getValue("AD_CODE_DATA", (String) null) != null);
        // Set after the launch, so only the later loadAll calls see a store install with consent.
        pref.setValue("IS_FROM_PLAY_STORE", true);
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        return home;
    }

    /** Stops the only activity and lets the process lifecycle notice that the app went away. */
    private static void background(ActivityController<MainActivity> home) {
        home.pause().stop();
        // ProcessLifecycleOwner posts its stop event after a delay, so a second of looper time
        // lets it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(BaseActivity.needsAdsRefresh);
    }

    /** Runs every AdHelper call on a new container, lets the ad SDK answer, and returns it. */
    private static FrameLayout loadAll(Activity activity) {
        // A fresh container per call makes the child count reflect only this call.
        FrameLayout container = new FrameLayout(activity);
        AdHelper.loadBanner(container, activity);
        FrameLayout nativeFrame = new FrameLayout(activity);
        AdHelper.loadNativeAd(nativeFrame, true, activity);
        AdHelper.loadInterstitial(activity);
        AdHelper.showInterstitial(activity);
        // Delivers the ad SDK's callbacks that were posted to the main looper before the checks
        // run.
        AppHost.idle();
        assertEquals(0, nativeFrame.getChildCount());
        return container;
    }
}
