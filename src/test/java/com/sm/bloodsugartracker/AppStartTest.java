/*
 * Robolectric tests that walk the start of the app: the launched splash hands over to MainActivity
 * and finishes, home shows its ten cards and icons, eight of them start their own screens, and
 * back on home goes through ExitActivity. Each test builds its own home through openHome, which
 * launches the app and follows the activity the splash started, so no screen is shared between
 * tests.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sm.bloodsugartracker.activities.AllStatisticsActivity;
import com.sm.bloodsugartracker.activities.BloodGlucoseActivity;
import com.sm.bloodsugartracker.activities.BloodPressureActivity;
import com.sm.bloodsugartracker.activities.ExitActivity;
import com.sm.bloodsugartracker.activities.HeartRateActivity;
import com.sm.bloodsugartracker.activities.InfoGlucoseActivity;
import com.sm.bloodsugartracker.activities.InfoGraphActivity;
import com.sm.bloodsugartracker.activities.InfoHeartActivity;
import com.sm.bloodsugartracker.activities.InfoPressureActivity;
import com.sm.bloodsugartracker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher goes on to home, home routes its cards and icons, and back asks before the
 * app closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherGoesOnToHome() {
        Activity splash = AppHost.launch(RuntimeEnvironment.getApplication());
        Activity home = AppHost.follow(splash);
        assertTrue(home instanceof MainActivity);
        // The splash must already be finishing once home has started.
        assertTrue(splash.isFinishing());
        for (int id : new int[]{R.id.cvBloodGlucose, R.id.cvBloodPressure, R.id.cvHeartRate, R.id.cvStatistics,
                R.id.ivInfoGlucose, R.id.ivInfoPressure, R.id.ivInfoHeart, R.id.ivInfoGraph, R.id.ivEnd, R.id.ivInApp}) {
            // The resource entry name is the failure message, so a failing id names its view;
            // isShown also needs every ancestor visible, not only the view itself.
            assertTrue(home.getResources().getResourceEntryName(id), home.findViewById(id).isShown());
        }
    }

    @Test
    public void homeCardsAndInfoIconsOpenTheirScreens() {
        Activity home = openHome();
        // Each row pairs a view id, boxed as Integer and cast back below, with the activity class
        // its click must start.
        Object[][] routes = {
                {R.id.cvBloodGlucose, BloodGlucoseActivity.class},
                {R.id.cvBloodPressure, BloodPressureActivity.class},
                {R.id.cvHeartRate, HeartRateActivity.class},
                {R.id.cvStatistics, AllStatisticsActivity.class},
                {R.id.ivInfoGlucose, InfoGlucoseActivity.class},
                {R.id.ivInfoPressure, InfoPressureActivity.class},
                {R.id.ivInfoHeart, InfoHeartActivity.class},
                {R.id.ivInfoGraph, InfoGraphActivity.class},
        };
        for (Object[] route : routes) {
            home.findViewById((Integer) route[0]).performClick();
            // Idling between the click and the check lets a start posted from the click handler be
            // seen as well.
            AppHost.idle();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start its own click caused.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            if (route[1] == AllStatisticsActivity.class) {
                // Only the statistics card must also carry the PASS_INTENT_FOR_STASTIC extra, with
                // the value FROM_MAIN_ACTIVITY; the other routes are checked by class alone.
                assertEquals("FROM_MAIN_ACTIVITY", next.getStringExtra("PASS_INTENT_FOR_STASTIC"));
            }
            // Each screen opens with what home gave it.
            Activity screen = AppHost.start(next);
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        Activity home = openHome();

        // The first back press must start ExitActivity without finishing home, and No finishes
        // only the exit screen.
        home.onBackPressed();
        ExitActivity stay = (ExitActivity) AppHost.follow(home);
        assertFalse(home.isFinishing());
        stay.findViewById(R.id.btnNo).performClick();
        assertTrue(stay.isFinishing());

        // A second back press on the same home starts a fresh ExitActivity, this time answered
        // with Yes.
        home.onBackPressed();
        ExitActivity leave = (ExitActivity) AppHost.follow(home);
        leave.findViewById(R.id.btnYes).performClick();
        // Only the exit screen's own finishing is checked after Yes; home's state is not asserted.
        assertTrue(leave.isFinishing());
    }

    private static Activity openHome() {
        return AppHost.follow(AppHost.launch(RuntimeEnvironment.getApplication()));
    }
}
