/*
 * Connects BloodPressureHistoryActivity's annotated fields to views in a layout and routes their
 * clicks. The constructor finds each view by id in source, checks it against the field's type and
 * assigns it to target. The three clickable views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and they are kept in private fields so unbind can detach those
 * listeners. unbind works once: it nulls the activity's view fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sm.bloodsugartracker.R;

public class BloodPressureHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BloodPressureHistoryActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two view
   * fields below.
   */
  private View viewGraphGlucoseCustom;

  private View viewBackCustomHistory;

  private View viewDeleteAll;

  public BloodPressureHistoryActivity_ViewBinding(final BloodPressureHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field and method that needed the view and is used in that error.
    view = Utils.findRequiredView(source, R.id.ivGraphGlucoseCustom, "field 'ivGraphGlucoseCustom' and method 'onViewClicked'");
    // castView checks that the view found is of the field's type before assigning it.
    target.ivGraphGlucoseCustom = Utils.castView(view, R.id.ivGraphGlucoseCustom, "field 'ivGraphGlucoseCustom'", AppCompatImageView.class);
    viewGraphGlucoseCustom = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.tvGHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvGHistoryTitle, "field 'tvGHistoryTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackCustomHistory, "field 'ivBackCustomHistory' and method 'onViewClicked'");
    target.ivBackCustomHistory = Utils.castView(view, R.id.ivBackCustomHistory, "field 'ivBackCustomHistory'", AppCompatImageView.class);
    viewBackCustomHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbCustomHistory = Utils.findRequiredViewAsType(source, R.id.tbCustomHistory, "field 'tbCustomHistory'", Toolbar.class);
    target.rvPressureList = Utils.findRequiredViewAsType(source, R.id.rvPressureList, "field 'rvPressureList'", CustomRecyclerView.class);
    target.rlRecyclePressure = Utils.findRequiredViewAsType(source, R.id.rlRecyclePressure, "field 'rlRecyclePressure'", RelativeLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDeleteAll, "field 'ivDeleteAll' and method 'onViewClicked'");
    target.ivDeleteAll = Utils.castView(view, R.id.ivDeleteAll, "field 'ivDeleteAll'", AppCompatImageView.class);
    viewDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureHistoryActivity target = this.target;
    // Stops a second unbind: target is nulled just below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.ivGraphGlucoseCustom = null;
    target.tvGHistoryTitle = null;
    target.ivBackCustomHistory = null;
    target.tbCustomHistory = null;
    target.rvPressureList = null;
    target.rlRecyclePressure = null;
    target.ivEmptyImage = null;
    target.pbLoader = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDescription = null;
    target.btnEmpty = null;
    target.llEmptyViewMain = null;
    target.ivDeleteAll = null;

    // Removing the listeners drops the anonymous classes, each of which holds the target activity.
    viewGraphGlucoseCustom.setOnClickListener(null);
    viewGraphGlucoseCustom = null;
    viewBackCustomHistory.setOnClickListener(null);
    viewBackCustomHistory = null;
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;
  }
}
