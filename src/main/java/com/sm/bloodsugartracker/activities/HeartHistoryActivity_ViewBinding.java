/*
 * Binds HeartHistoryActivity's view fields by looking each id up in a source view, with each
 * lookup required to succeed. Three of the views are icons that also get debouncing click
 * listeners forwarding to onViewClicked. unbind reverses this by nulling the target and every
 * bound field and detaching those listeners. A second unbind call throws.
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

public class HeartHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings as cleared.
     */
    private HeartHistoryActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View graphButtonView;
    private View backButtonView;
    private View deleteAllButtonView;

    public HeartHistoryActivity_ViewBinding(final HeartHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error raised when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ivGraphGlucoseCustom, "field 'ivGraphGlucoseCustom' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatImageView before assigning it.
        target.ivGraphGlucoseCustom = Utils.castView(view, R.id.ivGraphGlucoseCustom, "field 'ivGraphGlucoseCustom'", AppCompatImageView.class);
        graphButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler use a single lookup-and-cast call instead of the two steps
        // used for the icons.
        target.tvGHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvGHistoryTitle, "field 'tvGHistoryTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBackCustomHistory, "field 'ivBackCustomHistory' and method 'onViewClicked'");
        target.ivBackCustomHistory = Utils.castView(view, R.id.ivBackCustomHistory, "field 'ivBackCustomHistory'", AppCompatImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tbCustomHistory = Utils.findRequiredViewAsType(source, R.id.tbCustomHistory, "field 'tbCustomHistory'", Toolbar.class);
        target.rvHeartList = Utils.findRequiredViewAsType(source, R.id.rvHeartList, "field 'rvHeartList'", CustomRecyclerView.class);
        target.rlRecycleHeart = Utils.findRequiredViewAsType(source, R.id.rlRecycleHeart, "field 'rlRecycleHeart'", RelativeLayout.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
        target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
        target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
        target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
        // Each lookup is independent, so binding ivDeleteAll last does not affect the others.
        view = Utils.findRequiredView(source, R.id.ivDeleteAll, "field 'ivDeleteAll' and method 'onViewClicked'");
        target.ivDeleteAll = Utils.castView(view, R.id.ivDeleteAll, "field 'ivDeleteAll'", AppCompatImageView.class);
        deleteAllButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HeartHistoryActivity target = this.target;
        // Guards against unbinding twice, which would otherwise fail on the already-nulled
        // listener views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind call reaches the exception above.
            this.target = null;
            target.ivGraphGlucoseCustom = null;
            target.tvGHistoryTitle = null;
            target.ivBackCustomHistory = null;
            target.tbCustomHistory = null;
            target.rvHeartList = null;
            target.rlRecycleHeart = null;
            target.ivEmptyImage = null;
            target.pbLoader = null;
            target.tvEmptyTitle = null;
            target.tvEmptyDescription = null;
            target.btnEmpty = null;
            target.llEmptyViewMain = null;
            target.ivDeleteAll = null;
            // Removing the listeners drops the anonymous classes that hold the activity, so the
            // views no longer keep it reachable.
            graphButtonView.setOnClickListener(null);
            graphButtonView = null;
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            deleteAllButtonView.setOnClickListener(null);
            deleteAllButtonView = null;
        }
    }
}
