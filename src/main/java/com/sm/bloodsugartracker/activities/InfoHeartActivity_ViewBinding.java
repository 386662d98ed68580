/*
 * Connects an InfoHeartActivity to the views of its inflated layout and routes taps on its back
 * image to the activity's onViewClicked. The constructor looks up each view by id under the source
 * view and assigns it to the activity's field. unbind undoes this: it nulls every field and
 * removes the click listener, and it may be called only once.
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

public class InfoHeartActivity_ViewBinding implements Unbinder {
  private InfoHeartActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view that received it.
   */
  private View backButtonView;

  public InfoHeartActivity_ViewBinding(final InfoHeartActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleInfo, "field 'tvToolbarTitleInfo'", AppCompatTextView.class);
    // Fetched once as a plain View because this one view both fills a field and receives a click
    // listener; castView then gives the typed field.
    view = Utils.findRequiredView(source, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo' and method 'onViewClicked'");
    target.ivBackCustomInfo = Utils.castView(view, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo'", AppCompatImageView.class);
    backButtonView = view;
    // Butter Knife's debouncing listener ignores extra taps in quick succession, so a double tap
    // calls onViewClicked, and so onBackPressed, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tbCustomInfo = Utils.findRequiredViewAsType(source, R.id.tbCustomInfo, "field 'tbCustomInfo'", Toolbar.class);
    target.tvInfoGlucose = Utils.findRequiredViewAsType(source, R.id.tvInfoGlucose, "field 'tvInfoGlucose'", AppCompatTextView.class);
    target.tvinfonext1 = Utils.findRequiredViewAsType(source, R.id.tvinfonext1, "field 'tvinfonext1'", AppCompatTextView.class);
    target.tvinfonext2 = Utils.findRequiredViewAsType(source, R.id.tvinfonext2, "field 'tvinfonext2'", AppCompatTextView.class);
    target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow1'", TableRow.class);
    target.tb1 = Utils.findRequiredViewAsType(source, R.id.tb1, "field 'tb1'", TableLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.svinfo1 = Utils.findRequiredViewAsType(source, R.id.svinfo1, "field 'svinfo1'", ScrollView.class);
  }

  @Override
  public void unbind() {
    InfoHeartActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitleInfo = null;
    target.ivBackCustomInfo = null;
    target.tbCustomInfo = null;
    target.tvInfoGlucose = null;
    target.tvinfonext1 = null;
    target.tvinfonext2 = null;
    target.tableRow1 = null;
    target.tb1 = null;
    target.rlAds = null;
    target.svinfo1 = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
