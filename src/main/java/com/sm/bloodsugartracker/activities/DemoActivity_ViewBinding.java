/*
 * Connects DemoActivity's four view fields and its two click targets to views in source.
 * tvNavigate's listener calls both onViewClicked overloads. tvSkip has no field and only gets a
 * listener. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  private View viewNavigate;

  private View viewSkip;

  public DemoActivity_ViewBinding(final DemoActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvNavigate, "field 'tvNavigate', method 'onViewClicked', and method 'onViewClicked'");
    target.tvNavigate = Utils.castView(view, R.id.tvNavigate, "field 'tvNavigate'", AppCompatTextView.class);
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Runs the no-argument handler first, then the view handler, which opens the store URL.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    // tvSkip is looked up only to attach its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemoActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvNavigate = null;

    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
