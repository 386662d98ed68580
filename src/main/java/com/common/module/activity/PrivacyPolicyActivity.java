package com.common.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.common.module.R;

/**
 * Shows the privacy policy page whose address comes in the intent extra "url". Links open inside
 * the same WebView.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView wvPrivacy = findViewById(R.id.wvPrivacy);
        wvPrivacy.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            wvPrivacy.loadUrl(url);
        }
    }
}
