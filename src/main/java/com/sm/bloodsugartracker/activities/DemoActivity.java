/*
 * Shows a promotional screen built from the ad data saved by AdDataStore. init parses that JSON
 * with Gson into an AdDataResponse and fills the logo, description, name and button text from its
 * ChangeStatus. Tapping navigate opens the stored URL. Tapping skip opens MainActivity with an
 * extra and closes this screen, and back closes every activity in the task.
 */
package com.sm.bloodsugartracker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;
import com.sm.bloodsugartracker.R;

import ads.callback.CompletionCallback;
import ads.helper.AdDataStore;

public class DemoActivity extends BaseActivity {
    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNavigate)
    AppCompatTextView tvNavigate;
    /**
     * Kept from init so the click handler can read the store URL without parsing the JSON again.
     */
    AdDataResponse adData;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_demo;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    public void onBackPressed() {

        this.finishAffinity();  // Closes all Activities.

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        adData = new Gson().fromJson(AdDataStore.getAdData(this), AdDataResponse.class);

        ChangeStatus changeStatus = adData.getChangeStatus();

        // The Glide load is wrapped so that a failure there still lets the text fields below be
        // set.
        try {
            Glide.with(this).load(changeStatus.getAppLogo()).into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDescription.setText(changeStatus.getDescription());
        // Button text can hold two parts joined by "##". For example "App##Open" puts "App" in
        // tvName and "Open" in tvNavigate. Any other part count puts the whole text in tvNavigate
        // and leaves tvName unchanged: "Open" gives one part, "a##b##c" gives three, and "App##"
        // gives one because split drops trailing empty strings.
        if (changeStatus.getButtonText().split("##").length == 2) {
            String[] textArr = changeStatus.getButtonText().split("##");
            tvName.setText(textArr[0]);

            tvNavigate.setText(textArr[1]);
        } else {
            tvNavigate.setText(changeStatus.getButtonText());
        }
    }

    @OnClick({R.id.tvNavigate, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNavigate:
                openPlayStore(adData.getChangeStatus().getPlayStoreUrl());
                break;
            case R.id.tvSkip:
                skipToMain();
                break;
        }
    }

    private void skipToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tells MainActivity, through this boolean extra, that it was opened from this screen.
        intent.putExtra("comeFromDemo", true);
        startActivity(intent);
        finish();

    }

    private void openPlayStore(String playStoreUrl) {
        // A null or empty URL does nothing, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(playStoreUrl)) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playStoreUrl));
                // Exceptions such as having no app that can open the URL are swallowed, and the
                // user stays on this screen.
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @OnClick(R.id.tvNavigate)
    public void onViewClicked() {
    }
}
