/*
 * Connects the blood-pressure record layout to the fields of RecordPressureActivity and routes
 * four of its views' clicks to onViewClicked. The constructor runs once with the inflated root
 * view: it finds each view by id, casts it into the matching activity field, and for the back
 * arrow, Cancel, Save and Update also keeps the view and attaches a debounced click listener.
 * unbind nulls every field, then detaches those four listeners, and it may be called only once.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public class RecordPressureActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private RecordPressureActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can remove their listeners
   * after the activity fields are nulled.
   */
  private View ivBackCustomRecordView;

  private View btnCancelPresureView;

  private View btnSavePressureView;

  private View btnUpdatePressureView;

  /**
   * Every id below must exist in source with a compatible type. A missing id or a wrong widget
   * type makes findRequiredView or castView throw an IllegalStateException naming the field.
   */
  public RecordPressureActivity_ViewBinding(final RecordPressureActivity target, View source) {
    this.target = target;

    View view;
    target.tvREcordTitle = Utils.findRequiredViewAsType(source, R.id.tvREcordTitle, "field 'tvREcordTitle'", AppCompatTextView.class);
    // Clickable views are fetched untyped and then cast, so one reference serves the field, the
    // stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord' and method 'onViewClicked'");
    target.ivBackCustomRecord = Utils.castView(view, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord'", AppCompatImageView.class);
    ivBackCustomRecordView = view;
    // The debouncing listener drops repeat clicks until the main thread has run a cycle, so a
    // double tap saves or updates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, which tells them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tbCustomRecord = Utils.findRequiredViewAsType(source, R.id.tbCustomRecord, "field 'tbCustomRecord'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.rlDateTimeRecord = Utils.findRequiredViewAsType(source, R.id.rlDateTimeRecord, "field 'rlDateTimeRecord'", RelativeLayout.class);
    target.tvPreMealRecord = Utils.findRequiredViewAsType(source, R.id.tvPreMealRecord, "field 'tvPreMealRecord'", AppCompatTextView.class);
    target.sbStay = Utils.findRequiredViewAsType(source, R.id.sbStay, "field 'sbStay'", IndicatorStayLayout.class);
    target.rlPre = Utils.findRequiredViewAsType(source, R.id.rlPre, "field 'rlPre'", RelativeLayout.class);
    target.tvPostMealRecord = Utils.findRequiredViewAsType(source, R.id.tvPostMealRecord, "field 'tvPostMealRecord'", AppCompatTextView.class);
    target.sbStay2 = Utils.findRequiredViewAsType(source, R.id.sbStay2, "field 'sbStay2'", IndicatorStayLayout.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rlPost, "field 'rlPost'", RelativeLayout.class);
    target.rlPrePost = Utils.findRequiredViewAsType(source, R.id.rlPrePost, "field 'rlPrePost'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancelPresure, "field 'btnCancelPresure' and method 'onViewClicked'");
    target.btnCancelPresure = Utils.castView(view, R.id.btnCancelPresure, "field 'btnCancelPresure'", AppCompatButton.class);
    btnCancelPresureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSavePressure, "field 'btnSavePressure' and method 'onViewClicked'");
    target.btnSavePressure = Utils.castView(view, R.id.btnSavePressure, "field 'btnSavePressure'", AppCompatButton.class);
    btnSavePressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCurveRecord = Utils.findRequiredViewAsType(source, R.id.rlCurveRecord, "field 'rlCurveRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnUpdatePressure, "field 'btnUpdatePressure' and method 'onViewClicked'");
    target.btnUpdatePressure = Utils.castView(view, R.id.btnUpdatePressure, "field 'btnUpdatePressure'", AppCompatButton.class);
    btnUpdatePressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two seekbars are bound without listeners. The activity reads their progress when Save or
    // Update is clicked.
    target.seekbarSystolic = Utils.findRequiredViewAsType(source, R.id.seekbarSystolic, "field 'seekbarSystolic'", IndicatorSeekBar.class);
    target.seekbarDiastolic = Utils.findRequiredViewAsType(source, R.id.seekbarDiastolic, "field 'seekbarDiastolic'", IndicatorSeekBar.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can be cleared after this.target is nulled. A
    // second call finds null and throws.
    RecordPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released while the activity object remains.
    target.tvREcordTitle = null;
    target.ivBackCustomRecord = null;
    target.tbCustomRecord = null;
    target.tvDate = null;
    target.rlDateTimeRecord = null;
    target.tvPreMealRecord = null;
    target.sbStay = null;
    target.rlPre = null;
    target.tvPostMealRecord = null;
    target.sbStay2 = null;
    target.rlPost = null;
    target.rlPrePost = null;
    target.btnCancelPresure = null;
    target.btnSavePressure = null;
    target.rlCurveRecord = null;
    target.btnUpdatePressure = null;
    target.seekbarSystolic = null;
    target.seekbarDiastolic = null;
    target.rlAds = null;

    // The listeners are removed through the stored views, which also drops the anonymous
    // listeners' reference to the activity.
    ivBackCustomRecordView.setOnClickListener(null);
    ivBackCustomRecordView = null;
    btnCancelPresureView.setOnClickListener(null);
    btnCancelPresureView = null;
    btnSavePressureView.setOnClickListener(null);
    btnSavePressureView = null;
    btnUpdatePressureView.setOnClickListener(null);
    btnUpdatePressureView = null;
  }
}
