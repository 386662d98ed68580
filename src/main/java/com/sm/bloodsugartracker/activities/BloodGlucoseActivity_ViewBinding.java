/*
 * Binds the activity's annotated view fields to views from the inflated layout and wires the click
 * handlers, then releases them again on unbind. The constructor looks up each id in the source
 * view, casts it to the field's declared type and assigns it into the activity. The four clickable
 * views get listeners that forward to onViewClicked and are also kept in private fields so that
 * unbind can detach them. unbind must be called at most once: it nulls the target first and throws
 * on a second call.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.sm.bloodsugartracker.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public class BloodGlucoseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private BloodGlucoseActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View btnEnterView;

  private View ivInfoCustomView;

  private View ivHistoryCustomView;

  private View ivBackCustomView;

  public BloodGlucoseActivity_ViewBinding(final BloodGlucoseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type, naming the field from the description string, so a layout mismatch fails when
    // the screen is created rather than later.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.rlDateTime = Utils.findRequiredViewAsType(source, R.id.rlDateTime, "field 'rlDateTime'", RelativeLayout.class);
    target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tvTrack, "field 'tvTrack'", AppCompatTextView.class);
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.ivPre, "field 'ivPre'", AppCompatImageView.class);
    target.tvPreMeal = Utils.findRequiredViewAsType(source, R.id.tvPreMeal, "field 'tvPreMeal'", AppCompatTextView.class);
    target.cvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.cvBloodGlucose, "field 'cvBloodGlucose'", CardView.class);
    target.rlGlucose = Utils.findRequiredViewAsType(source, R.id.rlGlucose, "field 'rlGlucose'", RelativeLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", AppCompatImageView.class);
    target.tvPostMeal = Utils.findRequiredViewAsType(source, R.id.tvPostMeal, "field 'tvPostMeal'", AppCompatTextView.class);
    target.cvBloodGlucose2 = Utils.findRequiredViewAsType(source, R.id.cvBloodGlucose2, "field 'cvBloodGlucose2'", CardView.class);
    target.rlGlucose2 = Utils.findRequiredViewAsType(source, R.id.rlGlucose2, "field 'rlGlucose2'", RelativeLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tvGraph, "field 'tvGraph'", AppCompatTextView.class);
    target.rlgraph = Utils.findRequiredViewAsType(source, R.id.rlgraph, "field 'rlgraph'", RelativeLayout.class);
    // Clickable views are found and cast in two steps, because the uncast view is also stored and
    // given a listener; the description mentions both the field and the click method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btnEnter, "field 'btnEnter'", AppCompatButton.class);
    btnEnterView = view;
    // The debouncing listener keeps a second tap arriving right after the first from running
    // onViewClicked again, and every bound view routes to the same onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbCustom = Utils.findRequiredViewAsType(source, R.id.tbCustom, "field 'tbCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivInfoCustom, "field 'ivInfoGlucoseCustom' and method 'onViewClicked'");
    target.ivInfoGlucoseCustom = Utils.castView(view, R.id.ivInfoCustom, "field 'ivInfoGlucoseCustom'", AppCompatImageView.class);
    ivInfoCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHistoryCustom, "field 'ivHistoryCustom' and method 'onViewClicked'");
    target.ivHistoryCustom = Utils.castView(view, R.id.ivHistoryCustom, "field 'ivHistoryCustom'", AppCompatImageView.class);
    ivHistoryCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackCustom, "field 'ivBackCustom' and method 'onViewClicked'");
    target.ivBackCustom = Utils.castView(view, R.id.ivBackCustom, "field 'ivBackCustom'", AppCompatImageView.class);
    ivBackCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvdataPreGlucose = Utils.findRequiredViewAsType(source, R.id.tvdataPreGlucose, "field 'tvdataPreGlucose'", AppCompatTextView.class);
    target.tvdataPostGlucose = Utils.findRequiredViewAsType(source, R.id.tvdataPostGlucose, "field 'tvdataPostGlucose'", AppCompatTextView.class);
    target.rlCurve = Utils.findRequiredViewAsType(source, R.id.rlCurve, "field 'rlCurve'", RelativeLayout.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.rlCardView = Utils.findRequiredViewAsType(source, R.id.rlCardView, "field 'rlCardView'", LinearLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.sbHeart = Utils.findRequiredViewAsType(source, R.id.sbHeart, "field 'sbHeart'", IndicatorSeekBar.class);
    target.seekbarStay = Utils.findRequiredViewAsType(source, R.id.seekbarStay, "field 'seekbarStay'", IndicatorStayLayout.class);
  }

  @Override
  public void unbind() {
    BloodGlucoseActivity target = this.target;
    // A second unbind call fails here instead of silently dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the bindings count as released even if a later
    // step throws.
    this.target = null;

    target.tvText = null;
    target.tvDate = null;
    target.rlDateTime = null;
    target.tvTrack = null;
    target.ivPre = null;
    target.tvPreMeal = null;
    target.cvBloodGlucose = null;
    target.rlGlucose = null;
    target.ivPost = null;
    target.tvPostMeal = null;
    target.cvBloodGlucose2 = null;
    target.rlGlucose2 = null;
    target.rlProgress = null;
    target.tvGraph = null;
    target.rlgraph = null;
    target.btnEnter = null;
    target.tbCustom = null;
    target.ivInfoGlucoseCustom = null;
    target.ivHistoryCustom = null;
    target.ivBackCustom = null;
    target.tvdataPreGlucose = null;
    target.tvdataPostGlucose = null;
    target.rlCurve = null;
    target.barChart = null;
    target.rlCardView = null;
    target.rlAds = null;
    target.sbHeart = null;
    target.seekbarStay = null;

    // Detaching the listeners drops their references to the activity through the anonymous
    // classes, and then the stored views are released.
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    ivInfoCustomView.setOnClickListener(null);
    ivInfoCustomView = null;
    ivHistoryCustomView.setOnClickListener(null);
    ivHistoryCustomView = null;
    ivBackCustomView.setOnClickListener(null);
    ivBackCustomView = null;
  }
}
