/*
 * Application entry point. It publishes itself as a static singleton and initializes Firebase with
 * offline database persistence. It also observes the whole-process lifecycle, so each move of the
 * app to the background flags activities for an ad refresh.
 */
package com.sm.bloodsugartracker.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.utils.CommonUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.sm.bloodsugartracker.activities.BaseActivity;
import com.sm.bloodsugartracker.datalayers.model.AdCodeModel;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends MultiDexApplication implements LifecycleObserver{


    public static BaseApplication instance;
    public static boolean isAppOpenAdAllowed = true;
    public AdCodeModel adCodeModel = new AdCodeModel();

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Returns the current epoch time in seconds, reduced into int range.
     */
    public int generateUniqueId() {
        int BASE = 10;
        try {
            long epochSeconds = new Date().getTime() / 1000;
            // Values below Integer.MAX_VALUE pass through unchanged, and the modulo wraps larger
            // ones, so the cast never overflows to a negative number.
            return (int) (epochSeconds % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback range is 10 to 9008, since nextInt(8999) returns 0 to 8998.
            return BASE + new Random().nextInt(9000 - 1);
        }
    }

    /**
     * ON_STOP fires for the whole process, not for each activity, because of the registration in
     * onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        BaseActivity.needsAdsRefresh = true;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is non-null for everything that runs after it.
        instance = this;
        MultiDex.install(this);
        d.a.a.e.s.d(this);
        CommonUtils.setWindowDimensions(this);
        FirebaseApp.initializeApp(this);
        // Persistence must be enabled before any other use of this database instance, so it
        // follows initializeApp directly.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}
