/*
 * Attaches InfoGraphActivity's four view fields to views under the inflated root and connects the
 * back icon to the activity's parameterless onViewClicked. The constructor binds the fields;
 * unbind nulls them and removes the listener, and it may run only once.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.bloodsugartracker.R;

public class InfoGraphActivity_ViewBinding implements Unbinder {
    private InfoGraphActivity target;
    private View ivBackCustomInfoView;

    /**
     * Every id is required, so a layout missing any of them, or holding a view of another class,
     * stops construction with an exception that names the field.
     */
    public InfoGraphActivity_ViewBinding(final InfoGraphActivity target, View source) {
        this.target = target;
        target.tvToolbarTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleInfo, "field 'tvToolbarTitleInfo'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo' and method 'onViewClicked'");
        target.ivBackCustomInfo = Utils.castView(view, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo'", AppCompatImageView.class);
        this.ivBackCustomInfoView = view;
        // The debouncing listener filters clicks that follow each other very closely before
        // calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tbCustomInfo = Utils.findRequiredViewAsType(source, R.id.tbCustomInfo, "field 'tbCustomInfo'", Toolbar.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling the target first makes a second call fall through to the exception.
        InfoGraphActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvToolbarTitleInfo = null;
            target.ivBackCustomInfo = null;
            target.tbCustomInfo = null;
            target.rlAds = null;
            // Uses the private copy of the back icon, since the activity's field has just been
            // nulled.
            this.ivBackCustomInfoView.setOnClickListener(null);
            this.ivBackCustomInfoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
