package com.sm.bloodsugartracker.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sm.bloodsugartracker.R;

import ads.callback.CompletionCallback;

import java.io.IOException;

public class LicenseDetailActivity extends BaseActivity {

    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    @BindView(R.id.wvAll)
    WebView wvAll;

    String pathSeparator = "/";
    String assetFolder = "license";

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    private void init() {
        setUpToolbar();
        // The cast requires the WebView's parent to supply margin-aware layout params; the margins
        // are raw pixels, 20 on the left and right.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        marginLayoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(marginLayoutParams);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        loadUrl();
    }

    private void loadUrl() {
        // Cache is cleared so that the asset is read afresh; the settings that follow enable pinch
        // zoom and lay the page out to fit the screen width.
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        String fileName = null;
        try {
            // Shows the first file found in the license asset folder
            String[] assetFiles = getAssets().list(assetFolder);
            fileName = assetFiles[0];
            // A null or empty name skips loading and leaves the WebView blank.
            if (!TextUtils.isEmpty(fileName)) {
                wvAll.loadUrl("file:///android_asset" + pathSeparator + assetFolder + pathSeparator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setUpToolbar() {
        ivEnd.setVisibility(View.VISIBLE);
        // ivEnd is made visible and acts as this screen's back button.
        ivEnd.setOnClickListener(view -> onBackPressed());
        setSupportActionBar(tbMain);
        tvToolbarTitle.setText(getString(R.string.license_credits));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen, and the event still goes on to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
