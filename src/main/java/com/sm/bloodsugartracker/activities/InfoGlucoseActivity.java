/*
 * Shows a glucose information screen. BaseActivity receives the layout id and the ad callback
 * through the two overridden getters, and onCreate then sets up the toolbar title, makes the
 * status bar transparent and reads the intent extra. The only interaction is the back icon, which
 * the generated binding routes to onViewClicked and which leads to the normal back navigation.
 */
package com.sm.bloodsugartracker.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import ads.callback.CompletionCallback;
import butterknife.BindView;
import butterknife.OnClick;

import com.sm.bloodsugartracker.R;

public class InfoGlucoseActivity extends BaseActivity {
    @BindView(R.id.ivBackCustomInfo)
    AppCompatImageView ivBackCustomInfo;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.svinfo1)
    ScrollView svinfo1;
    @BindView(R.id.tableRow1)
    TableRow tableRow1;
    @BindView(R.id.tb1)
    TableLayout tb1;
    @BindView(R.id.tbCustomInfo)
    Toolbar tbCustomInfo;
    @BindView(R.id.tvInfoGlucose)
    AppCompatTextView tvInfoGlucose;
    @BindView(R.id.tvToolbarTitleInfo)
    AppCompatTextView tvToolbarTitleInfo;
    @BindView(R.id.tvinfonext1)
    AppCompatTextView tvinfonext1;
    @BindView(R.id.tvinfonext2)
    AppCompatTextView tvinfonext2;
    @BindView(R.id.tvinfonext3)
    AppCompatTextView tvinfonext3;
    @BindView(R.id.tvinfonext4)
    AppCompatTextView tvinfonext4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because setUpToolbar dereferences tvToolbarTitleInfo,
        // which is only set once the layout is in place and the views are bound.
        init();
    }

    @Override
    protected Integer getLayoutResId() {
        // Ids in this layout must match every @BindView above, because the binding requires each
        // one.
        return R.layout.activity_info_glucose;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        // Supplies no ad callback for this screen.
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        setUpToolbar();
        setTransparentStatusBar();
        readPassIntentData();
    }

    private void readPassIntentData() {
        getIntent().getIntExtra("PASS_INTENT_DATA", 0);
    }

    @OnClick({R.id.ivBackCustomInfo})
    public void onViewClicked() {
        onBackPressed();
    }

    private void setUpToolbar() {
        this.tvToolbarTitleInfo.setText(getString(R.string.infoglucose));
        // The action bar can be absent, so the check keeps the up-button setup from failing with a
        // null dereference.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

}
