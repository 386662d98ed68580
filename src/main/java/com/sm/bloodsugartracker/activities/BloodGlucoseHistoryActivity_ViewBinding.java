/*
 * Connects the history activity's fields to the views of an inflated layout and routes clicks on
 * three of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. Butter Knife's Utils throws if a required view is missing or has the wrong type,
 * and names the field in the message. References to the three clickable views are kept so unbind
 * can detach their listeners. unbind may run only once: it clears the target, nulls every bound
 * field and removes the listeners, and a second call throws.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.module.view.CustomRecyclerView;
import com.sm.bloodsugartracker.R;

public class BloodGlucoseHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind is detected.
     */
    private BloodGlucoseHistoryActivity target;

    /**
     * Kept so unbind can remove the listener on each clickable view after the activity's own
     * fields have been nulled.
     */
    private View graphClickTarget;
    private View backClickTarget;
    private View deleteClickTarget;

    @UiThread
    public BloodGlucoseHistoryActivity_ViewBinding(final BloodGlucoseHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Uses the untyped lookup because the raw view is needed both for the cast and as the
        // click target. The description string appears in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.ivGraphGlucoseCustom,
                "field 'ivGraphGlucoseCustom' and method 'onViewClicked'");
        target.ivGraphGlucoseCustom = Utils.castView(view, R.id.ivGraphGlucoseCustom, "field 'ivGraphGlucoseCustom'",
                AppCompatImageView.class);
        graphClickTarget = view;
        // The debouncing listener drops further clicks until it re-enables, so a fast double tap
        // does not open two dialogs or screens. It passes the clicked view so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers use the one-step typed lookup.
        target.tvGHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvGHistoryTitle, "field 'tvGHistoryTitle'",
                AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBackCustomHistory,
                "field 'ivBackCustomHistory' and method 'onViewClicked'");
        target.ivBackCustomHistory = Utils.castView(view, R.id.ivBackCustomHistory, "field 'ivBackCustomHistory'",
                AppCompatImageView.class);
        backClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tbCustomHistory = Utils.findRequiredViewAsType(source, R.id.tbCustomHistory, "field 'tbCustomHistory'",
                Toolbar.class);
        target.rvGlucoseList = Utils.findRequiredViewAsType(source, R.id.rvGlucoseList, "field 'rvGlucoseList'",
                CustomRecyclerView.class);
        target.rlRecycleGliucose = Utils.findRequiredViewAsType(source, R.id.rlRecycleGliucose, "field 'rlRecycleGliucose'",
                RelativeLayout.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'",
                AppCompatImageView.class);
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'",
                ProgressBar.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'",
                AppCompatTextView.class);
        target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription,
                "field 'tvEmptyDescription'", AppCompatTextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'",
                AppCompatButton.class);
        target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'",
                LinearLayout.class);
        // Follows the same find, cast and listener steps as the graph and back buttons.
        view = Utils.findRequiredView(source, R.id.ivDeleteAll, "field 'ivDeleteAll' " +
                "and method 'onViewClicked'");
        target.ivDeleteAll = Utils.castView(view, R.id.ivDeleteAll, "field 'ivDeleteAll'",
                AppCompatImageView.class);
        deleteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BloodGlucoseHistoryActivity t = this.target;
        // Unbinding twice is treated as an error rather than ignored.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so from here on the binding no longer points at the activity.
        target = null;


        // Nulling the fields lets the views be collected while the activity object lives on. Any
        // later use of these fields fails with a null pointer.
        t.ivGraphGlucoseCustom = null;
        t.tvGHistoryTitle = null;
        t.ivBackCustomHistory = null;
        t.tbCustomHistory = null;
        t.rvGlucoseList = null;
        t.rlRecycleGliucose = null;
        t.ivEmptyImage = null;
        t.pbLoader = null;
        t.tvEmptyTitle = null;
        t.tvEmptyDescription = null;
        t.btnEmpty = null;
        t.llEmptyViewMain = null;
        t.ivDeleteAll = null;


        // Removing the listeners cuts the path from each view back to the activity through the
        // anonymous listeners, which capture target.
        graphClickTarget.setOnClickListener(null);
        graphClickTarget = null;
        backClickTarget.setOnClickListener(null);
        backClickTarget = null;
        deleteClickTarget.setOnClickListener(null);
        deleteClickTarget = null;

    }
}
