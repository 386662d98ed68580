/*
 * Shows the heart rate information screen, built like the glucose one but with a different layout
 * and title. onCreate has BaseActivity inflate activity_info_heart with no ad callback, then sets
 * the toolbar title, makes the status bar transparent and reads the intent extra. The back icon,
 * routed through the binding, leads to the normal back navigation.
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

/**
 * Information screen for heart rate. It binds InfoGlucoseActivity's ids, tvInfoGlucose
 * included, except tvinfonext3 and tvinfonext4, so activity_info_heart must define them as well.
 */
public class InfoHeartActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected Integer getLayoutResId() {
        // Every @BindView id above must exist in this layout with a matching view class, or
        // binding fails before init runs.
        return R.layout.activity_info_heart;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        // setUpToolbar runs first and writes the title, so the views must already be bound when
        // onCreate gets here.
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
        // The title text comes from the heart rate string resource; the bound views are shared
        // with the glucose screen.
        this.tvToolbarTitleInfo.setText(getString(R.string.infoheartrate));
        // Guards against a missing action bar, in which case the up-button calls are skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

}
