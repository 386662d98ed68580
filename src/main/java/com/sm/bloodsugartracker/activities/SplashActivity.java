package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.os.Bundle;

import com.common.module.storage.AppPref;
import com.sm.bloodsugartracker.R;

import ads.callback.CompletionCallback;
import ads.checker.AppValidator;

/**
 * Launcher screen, also opened from push notifications. It runs the consent check and, once the
 * ad callback completes, goes on to MainActivity.
 */
public class SplashActivity extends BaseActivity implements CompletionCallback {

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The consent check reads where the app was installed from, so that is recorded first.
        new AppValidator(this).recordInstallSource();
        updateConsentInfo();
    }

    /**
     * The callback can come more than once (ad code, consent, then billing), so only the first one
     * moves on, and none while the consent request or its dialog is out and the consent is not set.
     */
    @Override
    public void onComplete() {
        if (isFinishing() || consentRequested && !AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
