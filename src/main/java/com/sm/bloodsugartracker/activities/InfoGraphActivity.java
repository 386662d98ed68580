/*
 * Shows a graph information screen with only a toolbar, a back icon and an ad container bound.
 * onCreate has BaseActivity inflate the layout, then sets the toolbar title and makes the status
 * bar transparent. A click on the back icon, routed by the generated binding, performs the normal
 * back navigation.
 */
package com.sm.bloodsugartracker.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import ads.callback.CompletionCallback;
import butterknife.BindView;
import butterknife.OnClick;

import com.sm.bloodsugartracker.R;

public class InfoGraphActivity extends BaseActivity {

    @BindView(R.id.tvToolbarTitleInfo)
    AppCompatTextView tvToolbarTitleInfo;
    @BindView(R.id.ivBackCustomInfo)
    AppCompatImageView ivBackCustomInfo;
    @BindView(R.id.tbCustomInfo)
    Toolbar tbCustomInfo;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_info_graph;
    }

    @Override
    protected CompletionCallback getAdCallback() {
        // No ad callback is given to BaseActivity for this screen.
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Here the intent extra is read from inside setUpToolbar rather than from init.
     */
    private void init() {
        setUpToolbar();
        setTransparentStatusBar();
    }

    private void readPassIntentData() {
        getIntent().getIntExtra("PASS_INTENT_DATA", 0);
    }

    @OnClick({R.id.ivBackCustomInfo})
    public void onViewClicked() {
        onBackPressed();
    }

    private void setUpToolbar() {
        readPassIntentData();
        // Needs the views to be bound already; otherwise tvToolbarTitleInfo is null at this point.
        tvToolbarTitleInfo.setText(getString(R.string.infoGraph));
        // The action bar may not exist, so the up-button calls run only when one is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
