/*
 * Connects the heart-rate record screen's layout to the fields of RecordHeartRateActivity and
 * routes its clicks to that activity. The constructor runs once with the inflated root view: it
 * looks up each view by id, stores it in the matching activity field, and gives six of them a
 * debounced click listener that calls onViewClicked. Those six views are also kept in this object
 * so that unbind can detach their listeners later. unbind clears every field it set, and it may be
 * called only once per binding.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public class RecordHeartRateActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and that null value is how
   * a second unbind call is detected.
   */
  private RecordHeartRateActivity target;

  /**
   * This field and the five below hold only the views that were given a click listener. unbind
   * needs them because the activity's own fields are already null by the time the listeners are
   * removed.
   */
  private View ivBackCustomRecordView;

  private View edtYearView;

  private View btnCancelView;

  private View btnSaveView;

  private View btnUpdateView;

  private View sbHeartView;

  /**
   * Every id below must exist in source with a compatible widget type. findRequiredView and
   * castView throw an IllegalStateException naming the field when an id is missing or the cast
   * fails, so any layout change must keep these ids. target is final so that the anonymous
   * listeners can capture it.
   */
  public RecordHeartRateActivity_ViewBinding(final RecordHeartRateActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.tvREcordTitle = Utils.findRequiredViewAsType(source, R.id.tvREcordTitle, "field 'tvREcordTitle'", AppCompatTextView.class);
    // Views that also get a click handler are fetched untyped first and then cast. This lets the
    // same reference be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord' and method 'onViewClicked'");
    target.ivBackCustomRecord = Utils.castView(view, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord'", AppCompatImageView.class);
    ivBackCustomRecordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a cycle, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners forward to the same onViewClicked with the clicked view, so the
        // activity must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tbCustomRecord = Utils.findRequiredViewAsType(source, R.id.tbCustomRecord, "field 'tbCustomRecord'", Toolbar.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", AppCompatTextView.class);
    // edtYear is an edit field, but taps on it are still routed to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.edtYear, "field 'edtYear' and method 'onViewClicked'");
    target.edtYear = Utils.castView(view, R.id.edtYear, "field 'edtYear'", AppCompatEditText.class);
    edtYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", AppCompatTextView.class);
    target.sbStay = Utils.findRequiredViewAsType(source, R.id.sbStay, "field 'sbStay'", IndicatorStayLayout.class);
    target.rlHRate = Utils.findRequiredViewAsType(source, R.id.rlHRate, "field 'rlHRate'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.svView, "field 'svView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCurveRecord = Utils.findRequiredViewAsType(source, R.id.rlCurveRecord, "field 'rlCurveRecord'", RelativeLayout.class);
    target.rlGenderText = Utils.findRequiredViewAsType(source, R.id.rlGenderText, "field 'rlGenderText'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", AppCompatTextView.class);
    target.rlheartlable = Utils.findRequiredViewAsType(source, R.id.rlheartlable, "field 'rlheartlable'", RelativeLayout.class);
    // sbHeart is cast to IndicatorSeekBar and given a click listener. The sibling seekbars
    // sbHeartChild and sbHeartMale below are bound as plain fields without one.
    view = Utils.findRequiredView(source, R.id.sbHeart, "field 'sbHeart' and method 'onViewClicked'");
    target.sbHeart = Utils.castView(view, R.id.sbHeart, "field 'sbHeart'", IndicatorSeekBar.class);
    sbHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end, views are bound as fields only and get no listeners.
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.rbChild = Utils.findRequiredViewAsType(source, R.id.rbChild, "field 'rbChild'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", AppCompatTextView.class);
    target.sbHeartChild = Utils.findRequiredViewAsType(source, R.id.sbHeartChild, "field 'sbHeartChild'", IndicatorSeekBar.class);
    target.sbHeartMale = Utils.findRequiredViewAsType(source, R.id.sbHeartMale, "field 'sbHeartMale'", IndicatorSeekBar.class);
    target.sbStayC = Utils.findRequiredViewAsType(source, R.id.sbStayC, "field 'sbStayC'", IndicatorStayLayout.class);
    target.sbStayM = Utils.findRequiredViewAsType(source, R.id.sbStayM, "field 'sbStayM'", IndicatorStayLayout.class);
    target.rlFemaleAge = Utils.findRequiredViewAsType(source, R.id.rlFemaleAge, "field 'rlFemaleAge'", RelativeLayout.class);
    target.edtYearMale = Utils.findRequiredViewAsType(source, R.id.edtYearMale, "field 'edtYearMale'", AppCompatEditText.class);
    target.tvYearMale = Utils.findRequiredViewAsType(source, R.id.tvYearMale, "field 'tvYearMale'", AppCompatTextView.class);
    target.rlmaleAge = Utils.findRequiredViewAsType(source, R.id.rlmaleAge, "field 'rlmaleAge'", RelativeLayout.class);
    target.edtYearChild = Utils.findRequiredViewAsType(source, R.id.edtYearChild, "field 'edtYearChild'", AppCompatEditText.class);
    target.tvYearChild = Utils.findRequiredViewAsType(source, R.id.tvYearChild, "field 'tvYearChild'", AppCompatTextView.class);
    target.rlChildAge = Utils.findRequiredViewAsType(source, R.id.rlChildAge, "field 'rlChildAge'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled. A repeat call finds null and throws.
    RecordHeartRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled before the fields are cleared, so any later unbind call hits the check above.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself is
    // still alive.
    target.tvREcordTitle = null;
    target.ivBackCustomRecord = null;
    target.tbCustomRecord = null;
    target.rlMain = null;
    target.tvAge = null;
    target.edtYear = null;
    target.rlAge = null;
    target.tvHeart = null;
    target.sbStay = null;
    target.rlHRate = null;
    target.rlView = null;
    target.svView = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.btnUpdate = null;
    target.rlCurveRecord = null;
    target.rlGenderText = null;
    target.tvYear = null;
    target.rlheartlable = null;
    target.sbHeart = null;
    target.rbFemale = null;
    target.rbChild = null;
    target.rg = null;
    target.rbMale = null;
    target.llGender = null;
    target.tvGender = null;
    target.sbHeartChild = null;
    target.sbHeartMale = null;
    target.sbStayC = null;
    target.sbStayM = null;
    target.rlFemaleAge = null;
    target.edtYearMale = null;
    target.tvYearMale = null;
    target.rlmaleAge = null;
    target.edtYearChild = null;
    target.tvYearChild = null;
    target.rlChildAge = null;
    target.rlAds = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above. Removing them also drops the anonymous listeners, which hold a reference to the
    // activity.
    ivBackCustomRecordView.setOnClickListener(null);
    ivBackCustomRecordView = null;
    edtYearView.setOnClickListener(null);
    edtYearView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    sbHeartView.setOnClickListener(null);
    sbHeartView = null;
  }
}
