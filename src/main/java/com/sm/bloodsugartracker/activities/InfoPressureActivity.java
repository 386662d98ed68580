/*
 * Shows the blood pressure information screen: text rows in a table inside a scroll view, under a
 * custom toolbar with a back image. The base class receives the layout through getLayoutResId, and
 * onCreate runs init after super.onCreate. init relies on the bound views being ready at that
 * point, because setUpToolbar writes the title into tvToolbarTitleInfo. The back image and the
 * system back key both end in onBackPressed.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.bloodsugartracker.R;

import ads.callback.CompletionCallback;

public class InfoPressureActivity extends BaseActivity {

  @BindView(R.id.tvToolbarTitleInfo)
  AppCompatTextView tvToolbarTitleInfo;
  @BindView(R.id.ivBackCustomInfo)
  AppCompatImageView ivBackCustomInfo;
  @BindView(R.id.tbCustomInfo)
  Toolbar tbCustomInfo;
  @BindView(R.id.tvInfoGlucose)
  AppCompatTextView tvInfoGlucose;
  @BindView(R.id.tvinfonext1)
  AppCompatTextView tvinfonext1;
  @BindView(R.id.tvinfonext2)
  AppCompatTextView tvinfonext2;
  @BindView(R.id.tvinfonext3)
  AppCompatTextView tvinfonext3;
  @BindView(R.id.tvinfonext4)
  AppCompatTextView tvinfonext4;
  @BindView(R.id.tvinfonext5)
  AppCompatTextView tvinfonext5;
  @BindView(R.id.tvinfonext6)
  AppCompatTextView tvinfonext6;
  @BindView(R.id.tvinfonext7)
  AppCompatTextView tvinfonext7;
  @BindView(R.id.tvinfonext8)
  AppCompatTextView tvinfonext8;
  @BindView(R.id.tableRow1)
  TableRow tableRow1;
  @BindView(R.id.tb1)
  TableLayout tb1;
  @BindView(R.id.svinfo1)
  ScrollView svinfo1;
  @BindView(R.id.rlAds)
  RelativeLayout rlAds;

  private void init() {
    setUpToolbar();
    setTransparentStatusBar();
  }

  private void readPassIntentData() {
    getIntent().getIntExtra("PASS_INTENT_DATA", 0);
  }

  private void setUpToolbar() {
    readPassIntentData();
    tvToolbarTitleInfo.setText(getString(R.string.infopressure));
    // getSupportActionBar returns null when no action bar is attached; this class never calls
    // setSupportActionBar itself, so the check avoids a NullPointerException.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Supplies no ad completion callback to the base class.
   */
  @Override
  protected CompletionCallback getAdCallback() {
    return null;
  }

  /**
   * Butter Knife wires this handler in InfoPressureActivity_ViewBinding through a debouncing click
   * listener on the back image.
   */
  @OnClick({R.id.ivBackCustomInfo})
  public void onViewClicked() {
    onBackPressed();
  }

  @Override
  protected Integer getLayoutResId() {
    return R.layout.activity_info_pressure;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }
}
