/*
 * Attaches InfoGlucoseActivity's view fields to views under the inflated root and connects its
 * back icon to the activity's parameterless onViewClicked. Only the back icon gets a listener; the
 * other eleven views are plain lookups. unbind must follow construction once: it nulls the
 * activity's fields, removes the listener and throws if called again.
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

public class InfoGlucoseActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; nulled by unbind, so a null here means bindings are
     * already cleared.
     */
    private InfoGlucoseActivity target;
    /**
     * Back icon kept separately, so its listener can still be removed after the activity's field
     * is nulled.
     */
    private View ivBackCustomInfoView;

    /**
     * A missing id or a view of the wrong class stops construction with an exception that quotes
     * the field named in the description string.
     */
    public InfoGlucoseActivity_ViewBinding(final InfoGlucoseActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo' and method 'onViewClicked'");
        target.ivBackCustomInfo = Utils.castView(view, R.id.ivBackCustomInfo, "field 'ivBackCustomInfo'", AppCompatImageView.class);
        this.ivBackCustomInfoView = view;
        // The debouncing listener filters clicks that follow each other very closely, so repeated
        // taps on back normally trigger one onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // The remaining lookups only assign fields. Each one is required, so a layout missing,
        // say, tvinfonext4 fails here.
        target.tbCustomInfo = Utils.findRequiredViewAsType(source, R.id.tbCustomInfo, "field 'tbCustomInfo'", Toolbar.class);
        target.tvInfoGlucose = Utils.findRequiredViewAsType(source, R.id.tvInfoGlucose, "field 'tvInfoGlucose'", AppCompatTextView.class);
        target.tvinfonext1 = Utils.findRequiredViewAsType(source, R.id.tvinfonext1, "field 'tvinfonext1'", AppCompatTextView.class);
        target.tvinfonext2 = Utils.findRequiredViewAsType(source, R.id.tvinfonext2, "field 'tvinfonext2'", AppCompatTextView.class);
        target.tvinfonext3 = Utils.findRequiredViewAsType(source, R.id.tvinfonext3, "field 'tvinfonext3'", AppCompatTextView.class);
        target.tvinfonext4 = Utils.findRequiredViewAsType(source, R.id.tvinfonext4, "field 'tvinfonext4'", AppCompatTextView.class);
        target.svinfo1 = Utils.findRequiredViewAsType(source, R.id.svinfo1, "field 'svinfo1'", ScrollView.class);
        target.tvToolbarTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleInfo, "field 'tvToolbarTitleInfo'", AppCompatTextView.class);
        target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.tableRow1, "field 'tableRow1'", TableRow.class);
        target.tb1 = Utils.findRequiredViewAsType(source, R.id.tb1, "field 'tb1'", TableLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target and nulls the field first, so a repeated call finds null and throws
        // instead of clearing again.
        InfoGlucoseActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackCustomInfo = null;
            target.tbCustomInfo = null;
            target.tvInfoGlucose = null;
            target.tvinfonext1 = null;
            target.tvinfonext2 = null;
            target.tvinfonext3 = null;
            target.tvinfonext4 = null;
            target.svinfo1 = null;
            target.tvToolbarTitleInfo = null;
            target.tableRow1 = null;
            target.tb1 = null;
            target.rlAds = null;
            // Removing the listener drops the anonymous class's reference to the activity.
            this.ivBackCustomInfoView.setOnClickListener(null);
            this.ivBackCustomInfoView = null;
            return;
        }
        // Thrown only on the second and later calls.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
