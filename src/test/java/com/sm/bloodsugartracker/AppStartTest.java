package com.sm.bloodsugartracker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sm.bloodsugartracker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherGoesOnToHome() {
        Activity splash = AppHost.launch(RuntimeEnvironment.getApplication());
        Activity home = AppHost.follow(splash);
        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
