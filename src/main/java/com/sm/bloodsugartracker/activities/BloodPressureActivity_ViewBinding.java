/*
 * Binds BloodPressureActivity's views by id and wires its four clickable views to onViewClicked,
 * then undoes all of it in unbind. The constructor must run before the activity uses any bound
 * field. unbind may run only once: it clears every field on the activity and detaches the four
 * click listeners the constructor set.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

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

public class BloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private BloodPressureActivity target;

  /**
   * The four clickable views are held here so unbind can still remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewInfoCustom;

  private View viewHistoryCustom;

  private View viewBackCustom;

  private View viewEnterPressure;

  /**
   * Each findRequired* call throws if the id is missing from source; the quoted text names the
   * field in that error, which stops the binding.
   */
  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the view is found first, then cast to the field's type, stored, and
    // given a listener that forwards to onViewClicked, where the view id selects the action.
    view = Utils.findRequiredView(source, R.id.ivInfoCustom, "field 'ivInfoCustom' and method 'onViewClicked'");
    target.ivInfoCustom = Utils.castView(view, R.id.ivInfoCustom, "field 'ivInfoCustom'", AppCompatImageView.class);
    viewInfoCustom = view;
    // DebouncingOnClickListener hands the click to doClick; all four listeners call the same
    // handler on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHistoryCustom, "field 'ivHistoryCustom' and method 'onViewClicked'");
    target.ivHistoryCustom = Utils.castView(view, R.id.ivHistoryCustom, "field 'ivHistoryCustom'", AppCompatImageView.class);
    viewHistoryCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackCustom, "field 'ivBackCustom' and method 'onViewClicked'");
    target.ivBackCustom = Utils.castView(view, R.id.ivBackCustom, "field 'ivBackCustom'", AppCompatImageView.class);
    viewBackCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in a single call each.
    target.tbCustom = Utils.findRequiredViewAsType(source, R.id.tbCustom, "field 'tbCustom'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
    target.tvDatePressure = Utils.findRequiredViewAsType(source, R.id.tvDatePressure, "field 'tvDatePressure'", AppCompatTextView.class);
    target.rlDateTimePressure = Utils.findRequiredViewAsType(source, R.id.rlDateTimePressure, "field 'rlDateTimePressure'", RelativeLayout.class);
    target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tvTrack, "field 'tvTrack'", AppCompatTextView.class);
    target.tvPreMeal = Utils.findRequiredViewAsType(source, R.id.tvPreMeal, "field 'tvPreMeal'", AppCompatTextView.class);
    target.cvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.cvBloodGlucose, "field 'cvBloodGlucose'", CardView.class);
    target.rlGlucose = Utils.findRequiredViewAsType(source, R.id.rlGlucose, "field 'rlGlucose'", RelativeLayout.class);
    target.tvPostMeal = Utils.findRequiredViewAsType(source, R.id.tvPostMeal, "field 'tvPostMeal'", AppCompatTextView.class);
    target.cvBloodGlucose2 = Utils.findRequiredViewAsType(source, R.id.cvBloodGlucose2, "field 'cvBloodGlucose2'", CardView.class);
    target.rlGlucose2 = Utils.findRequiredViewAsType(source, R.id.rlGlucose2, "field 'rlGlucose2'", RelativeLayout.class);
    target.seekbarPrePressure = Utils.findRequiredViewAsType(source, R.id.seekbarPrePressure, "field 'seekbarPrePressure'", IndicatorSeekBar.class);
    target.seekbarStayPressure = Utils.findRequiredViewAsType(source, R.id.seekbarStayPressure, "field 'seekbarStayPressure'", IndicatorStayLayout.class);
    target.rlProgressPressure = Utils.findRequiredViewAsType(source, R.id.rlProgressPressure, "field 'rlProgressPressure'", RelativeLayout.class);
    target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tvGraph, "field 'tvGraph'", AppCompatTextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.rlgraph = Utils.findRequiredViewAsType(source, R.id.rlgraph, "field 'rlgraph'", RelativeLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    // The enter button follows the same pattern as the three toolbar icons, so it is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnEnterPressure, "field 'btnEnterPressure' and method 'onViewClicked'");
    target.btnEnterPressure = Utils.castView(view, R.id.btnEnterPressure, "field 'btnEnterPressure'", AppCompatButton.class);
    viewEnterPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCurve = Utils.findRequiredViewAsType(source, R.id.rlCurve, "field 'rlCurve'", RelativeLayout.class);
    target.tvdataPreSystolic = Utils.findRequiredViewAsType(source, R.id.tvdataPreSystolic, "field 'tvdataPreSystolic'", AppCompatTextView.class);
    target.tvdataPostDiastolic = Utils.findRequiredViewAsType(source, R.id.tvdataPostDiastolic, "field 'tvdataPostDiastolic'", AppCompatTextView.class);
    target.rlCardView = Utils.findRequiredViewAsType(source, R.id.rlCardView, "field 'rlCardView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity's view fields.
    BloodPressureActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoCustom = null;
    target.ivHistoryCustom = null;
    target.ivBackCustom = null;
    target.tbCustom = null;
    target.tvText = null;
    target.tvDatePressure = null;
    target.rlDateTimePressure = null;
    target.tvTrack = null;
    target.tvPreMeal = null;
    target.cvBloodGlucose = null;
    target.rlGlucose = null;
    target.tvPostMeal = null;
    target.cvBloodGlucose2 = null;
    target.rlGlucose2 = null;
    target.seekbarPrePressure = null;
    target.seekbarStayPressure = null;
    target.rlProgressPressure = null;
    target.tvGraph = null;
    target.barChart = null;
    target.rlgraph = null;
    target.svMain = null;
    target.rlAds = null;
    target.btnEnterPressure = null;
    target.rlCurve = null;
    target.tvdataPreSystolic = null;
    target.tvdataPostDiastolic = null;
    target.rlCardView = null;

    // Removing the listeners drops the reference each clickable view holds, through its handler,
    // back to the activity.
    viewInfoCustom.setOnClickListener(null);
    viewInfoCustom = null;
    viewHistoryCustom.setOnClickListener(null);
    viewHistoryCustom = null;
    viewBackCustom.setOnClickListener(null);
    viewBackCustom = null;
    viewEnterPressure.setOnClickListener(null);
    viewEnterPressure = null;
  }
}
