package com.sm.bloodsugartracker.application;

import com.sm.bloodsugartracker.AppHost;

/**
 * Robolectric creates this in place of the manifest's BaseApplication (its "Test" name prefix).
 * It does the host's part that Robolectric leaves out: the process starts clean, and the content
 * providers the manifest declares are created before Application.onCreate, as Android does.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        AppHost.resetProcess();
        AppHost.createManifestProviders(this);
        super.onCreate();
    }
}
