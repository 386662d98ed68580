/*
 * Connects an InfoPressureActivity to the views of its inflated layout and routes taps on its back
 * image to the activity's onViewClicked. The constructor resolves each id under the source view,
 * checks the view's type, and stores it in the matching activity field. It holds on to the back
 * view so that unbind can later clear the listener. unbind nulls all of the fields in turn and may
 * run only once per binding.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;

public class InfoPressureActivity_ViewBinding implements Unbinder {
  private InfoPressureActivity target;

  /**
   * Remembered so that unbind can remove the listener that was set on this exact view.
   */
  private View backButtonView;

  public InfoPressureActivity_ViewBinding(final InfoPressureActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleInfo, "field 'tvToolbarTitleInfo'", AppCompatTextView.class);
    // The message names both the field and the method because this view is needed for both; if the
    // id is missing, Butter Knife reports it with this text.
    view = Utils.findRequiredView(source, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo' and method 'onViewClicked'");
    target.ivBackCustomInfo = Utils.castView(view, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo'", AppCompatImageView.class);
    backButtonView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // on the back image does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup fails at bind time if the layout lacks the id or holds a view of a
    // different class, rather than failing later on first use.
    target.tbCustomInfo = Utils.findRequiredViewAsType(source, R.id.tbCustomInfo, "field 'tbCustomInfo'", Toolbar.class);
    target.tvInfoGlucose = Utils.findRequiredViewAsType(source, R.id.tvInfoGlucose, "field 'tvInfoGlucose'", AppCompatTextView.class);
    target.tvinfonext1 = Utils.findRequiredViewAsType(source, R.id.tvinfonext1, "field 'tvinfonext1'", AppCompatTextView.class);
    target.tvinfonext2 = Utils.findRequiredViewAsType(source, R.id.tvinfonext2, "field 'tvinfonext2'", AppCompatTextView.class);
    target.tvinfonext3 = Utils.findRequiredViewAsType(source, R.id.tvinfonext3, "field 'tvinfonext3'", AppCompatTextView.class);
    target.tvinfonext4 = Utils.findRequiredViewAsType(source, R.id.tvinfonext4, "field 'tvinfonext4'", AppCompatTextView.class);
    target.tvinfonext5 = Utils.findRequiredViewAsType(source, R.id.tvinfonext5, "field 'tvinfonext5'", AppCompatTextView.class);
    target.tvinfonext6 = Utils.findRequiredViewAsType(source, R.id.tvinfonext6, "field 'tvinfonext6'", AppCompatTextView.class);
    target.tvinfonext7 = Utils.findRequiredViewAsType(source, R.id.tvinfonext7, "field 'tvinfonext7'", AppCompatTextView.class);
    target.tvinfonext8 = Utils.findRequiredViewAsType(source, R.id.tvinfonext8, "field 'tvinfonext8'", AppCompatTextView.class);
    target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow1'", TableRow.class);
    target.tb1 = Utils.findRequiredViewAsType(source, R.id.tb1, "field 'tb1'", TableLayout.class);
    target.svinfo1 = Utils.findRequiredViewAsType(source, R.id.svinfo1, "field 'svinfo1'", ScrollView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InfoPressureActivity target = this.target;
    // Because target is cleared just below, a repeated unbind throws here instead of silently
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that it no longer refers to the views of the
    // torn-down layout.
    target.tvToolbarTitleInfo = null;
    target.ivBackCustomInfo = null;
    target.tbCustomInfo = null;
    target.tvInfoGlucose = null;
    target.tvinfonext1 = null;
    target.tvinfonext2 = null;
    target.tvinfonext3 = null;
    target.tvinfonext4 = null;
    target.tvinfonext5 = null;
    target.tvinfonext6 = null;
    target.tvinfonext7 = null;
    target.tvinfonext8 = null;
    target.tableRow1 = null;
    target.tb1 = null;
    target.svinfo1 = null;
    target.rlAds = null;

    // The listener captures the final target, so it is removed to keep the view from holding the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
