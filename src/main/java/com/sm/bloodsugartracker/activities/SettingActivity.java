/*
 * Settings screen with a back button and two entries, the license details and the more-apps list,
 * each of which opens its activity through startIntent.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.os.Bundle;

import com.sm.bloodsugartracker.R;

import ads.callback.CompletionCallback;

/**
 * Settings, opened from the home toolbar: the way to the license page and to the more-apps list.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        // Back goes through onBackPressed, the same path as the system back key.
        findViewById(R.id.ivBackSetting).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tvLicense).setOnClickListener(view -> startIntent(new Intent(this, LicenseDetailActivity.class)));
        findViewById(R.id.tvMoreApps).setOnClickListener(view -> startIntent(new Intent(this, AdvertisementActivity.class)));
    }
}
