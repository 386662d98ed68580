/*
 * Two Robolectric tests drive the app's screens through AppHost and check what they show. The
 * first walks a table of four info activities, starts each one, searches its window for each
 * listed string with shows, then taps the back arrow and expects the activity to be finishing. The
 * second goes from the launched app to home, taps ivEnd to reach settings, and from that same
 * settings screen opens the license and the more-apps screens in turn. It checks the type of each
 * screen reached, the URL loaded into the license WebView, and that more-apps stays open.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sm.bloodsugartracker.activities.AdvertisementActivity;
import com.sm.bloodsugartracker.activities.InfoGlucoseActivity;
import com.sm.bloodsugartracker.activities.InfoGraphActivity;
import com.sm.bloodsugartracker.activities.InfoHeartActivity;
import com.sm.bloodsugartracker.activities.InfoPressureActivity;
import com.sm.bloodsugartracker.activities.LicenseDetailActivity;
import com.sm.bloodsugartracker.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The four info screens, and settings with its license and more-apps rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void infoScreensShowTheirTextAndCloseWithTheBackArrow() {
        // Each row holds the activity class at index 0 and string resource ids after it; the inner
        // loop starts at 1, so a row may list any number of texts.
        Object[][] screens = {
                {InfoGlucoseActivity.class, R.string.infoglucose, R.string.info_glucose_intro},
                {InfoPressureActivity.class, R.string.infopressure, R.string.info_pressure_intro},
                {InfoHeartActivity.class, R.string.infoheartrate, R.string.info_heart_intro},
                {InfoGraphActivity.class, R.string.infoGraph, R.string.info_graph_text},
        };
        for (Object[] info : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) info[0]);
            intent.putExtra("PASS_INTENT_DATA", 1);
            Activity screen = AppHost.start(intent);
            String name = ((Class<?>) info[0]).getSimpleName();
            for (int i = 1; i < info.length; i++) {
                String text = screen.getString((Integer) info[i]);
                // The search starts at the decor view, so a text counts whether it sits in the
                // content layout or elsewhere in the window.
                assertTrue(name + " shows " + text, shows(screen.getWindow().getDecorView(), text));
            }
            // The same back-arrow id is used on all four screens.
            screen.findViewById(R.id.ivBackCustomInfo).performClick();
            AppHost.idle();
            assertTrue(name, screen.isFinishing());
        }
    }

    @Test
    public void settingsOpenTheLicenseAndMoreApps() throws IOException {
        // Launching gives the first screen, and following on from it gives home.
        Activity home = AppHost.follow(AppHost.launch(RuntimeEnvironment.getApplication()));
        home.findViewById(R.id.ivEnd).performClick();
        AppHost.idle();
        Activity settings = AppHost.follow(home);
        assertTrue(settings instanceof SettingActivity);

        settings.findViewById(R.id.tvLicense).performClick();
        Activity license = AppHost.follow(settings);
        assertTrue(license instanceof LicenseDetailActivity);
        // The expected URL is built from the first name listed under assets/license, so the check
        // holds whatever license files are bundled.
        String first = license.getAssets().list("license")[0];
        WebView page = license.findViewById(R.id.wvAll);
        assertEquals("file:///android_asset/license/" + first, shadowOf(page).getLastLoadedUrl());

        // The tap goes to the settings activity again, not to the license screen, so both rows are
        // reached from the same settings screen.
        settings.findViewById(R.id.tvMoreApps).performClick();
        Activity moreApps = AppHost.follow(settings);
        assertTrue(moreApps instanceof AdvertisementActivity);
        // The more-apps screen must not finish itself as soon as it opens.
        assertFalse(moreApps.isFinishing());
    }

    /** Whether a shown text view under the view has exactly this text. */
    private static boolean shows(View view, String text) {
        // isShown is true only when the view and all its ancestors are visible, and the text must
        // match exactly, not merely contain the string.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The search is depth-first, so it stops at the first match anywhere in the tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
