/*
 * Robolectric tests of the ad consent step on the splash screen, with a local AdServer started
 * before each test and stopped after it. The tests check which dialog appears, which AppPref flags
 * are written and which button choice is posted back to the server. launchInEea marks the install
 * as from the store and the request location as in the EEA before launching, the case where a
 * dialog is expected. An unreachable server, a server answering 500, and the skipped cases must
 * all reach MainActivity without a dialog.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.google.ads.consent.ConsentInformation;
import com.sm.bloodsugartracker.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import stubs.server.AdServer;

/**
 * The ad consent asked by the splash screen (BaseActivity.updateConsentInfo and on).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Flags written by the consent flow are read back through this AppPref.
     */
    private final AppPref pref = AppPref.getInstance(app);
    private AdServer server;

    @Before
    public void startServer() {
        // Each test gets its own server serving AdServer.ADS_FILE; postedSelections lets the tests
        // count and read the button choices sent to it.
        server = AppHost.startServer(AdServer.ADS_FILE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eeaStoreUserGivesPersonalisedConsentAndGoesHome() {
        // The network is up, so the ad code is read from the database while consent is asked.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity splash = launchInEea();
        // Waiting on AD_CODE_DATA first keeps the dialog checks from racing the ad code being
        // stored.
        AppHost.waitUntil(() -> pref.getValue("AD_CODE_DATA", (String) null) != null);
        Dialog dialog = waitForConsentDialog();
        // While the dialog is up the splash has not moved on.
        assertFalse(splash.isFinishing());
        assertEquals("Your privacy matters", text(dialog, R.id.tvTitle));
        assertEquals("Continue", text(dialog, R.id.tvContinue));
        assertEquals("Learn more", text(dialog, R.id.tvLearnMore));
        // EEA_USER is already true before any button is chosen.
        assertTrue(pref.getValue("EEA_USER", false));

        // Each getValue default is the opposite of the expected value, so a key that was never
        // written fails the check: Continue must store the set flag as true and the
        // non-personalise flag as false.
        dialog.findViewById(R.id.tvContinue).performClick();
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        assertFalse(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", true));
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
        // Exactly one choice is posted, and it names button1 for Continue.
        AppHost.waitUntil(() -> server.postedSelections().size() == 1);
        assertTrue(server.postedSelections().get(0).contains("\"button\":\"button1\""));
    }

    @Test
    public void inAppButtonStaysUnpaidAndNonPersonalisedConsentGoesHome() {
        Activity first = launchInEea();
        Dialog dialog = waitForConsentDialog();
        assertEquals("Buy ad-free", text(dialog, R.id.tvInApp));
        // The in-app button closes the dialog without marking ads removed and without starting any
        // screen, so the first splash stays put.
        dialog.findViewById(R.id.tvInApp).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertFalse(pref.getValue("REMOVE_ADS_KEY", false));
        assertNull(shadowOf(first).getNextStartedActivity());

        Activity splash = AppHost.launch(app);
        // Passing the old dialog makes the wait ignore it, as getLatestDialog still returns the
        // closed dialog until another is shown.
        Dialog again = waitForNewDialog(dialog);
        assertEquals("See non-personalised ads", text(again, R.id.tvNonPersonalize));
        again.findViewById(R.id.tvNonPersonalize).performClick();
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        // Here the non-personalise flag must be true, the reverse of the Continue case, and the
        // posted choice names button2.
        assertTrue(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
        AppHost.waitUntil(() -> server.postedSelections().size() == 1);
        assertTrue(server.postedSelections().get(0).contains("\"button\":\"button2\""));
    }

    @Test
    public void unreachableConsentServerStillGoesHomeWithoutConsent() {
        // With the server stopped, nothing answers on its port.
        server.stop();
        assertHomeWithoutConsent(launchInEea());
    }

    @Test
    public void consentServerErrorStillGoesHomeWithoutConsent() throws IOException {
        server.stop();
        // A JDK HttpServer on the loopback at AdServer.DEFAULT_PORT answers every path with status
        // 500 and no body (length -1), so the consent request reaches a server that fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), AdServer.DEFAULT_PORT), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            assertHomeWithoutConsent(launchInEea());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails; 0 means no
            // wait for open exchanges.
            failing.stop(0);
        }
    }

    private void assertHomeWithoutConsent(Activity splash) {
        // The splash must finish by itself, with no dialog clicked.
        AppHost.waitUntil(splash::isFinishing);
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(pref.getValue("ADS_CONSENT_SET_KEY", false));
    }

    @Test
    public void consentIsSkippedOutsideEeaOrOutsideStore() {
        AppHost.installedByStore(true);
        assertSkipped(AppHost.launch(app));

        AppHost.installedByStore(false);
        // The set flag is cleared between the two launches, so the second launch must write it
        // again for assertSkipped to pass.
        pref.setValue("ADS_CONSENT_SET_KEY", false);
        ConsentInformation.getInstance(app).setRequestLocationInEea(true);
        assertSkipped(AppHost.launch(app));
    }

    private void assertSkipped(Activity splash) {
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
        assertNull(ShadowDialog.getLatestDialog());
        // A skipped consent still counts as set, and EEA_USER must be written as false, since its
        // default here is true.
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        assertFalse(pref.getValue("EEA_USER", true));
    }

    /** The first launch of a Play Store install in the EEA. */
    private Activity launchInEea() {
        AppHost.installedByStore(true);
        ConsentInformation.getInstance(app).setRequestLocationInEea(true);
        return AppHost.launch(app);
    }

    private static Dialog waitForConsentDialog() {
        return waitForNewDialog(null);
    }

    private static Dialog waitForNewDialog(Dialog old) {
        // Both parts are needed: a dialog must exist, and it must not be old; with old null, only
        // the first part matters.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != old);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
