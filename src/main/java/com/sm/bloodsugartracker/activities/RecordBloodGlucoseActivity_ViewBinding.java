/*
 * Connects RecordBloodGlucoseActivity to its layout. The constructor looks up each annotated view
 * by id in source, casts it to the field's type and assigns it on the activity. It also gives the
 * back icon and the three buttons click listeners that all forward to onViewClicked. The clickable
 * views are kept in fields of their own so unbind can detach their listeners later. unbind clears
 * every bound field on the activity and those listeners, and may run only once per binding.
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

public class RecordBloodGlucoseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RecordBloodGlucoseActivity target;

    /**
     * Kept so unbind can remove the listener even after the activity's own field has been nulled.
     */
    private View ivBackCustomRecordView;
    private View btnCancelView;
    private View btnSaveView;
    private View btnUpdateView;

    public RecordBloodGlucoseActivity_ViewBinding(RecordBloodGlucoseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from source or the view has another type, so a layout that drops a view fails here at
        // creation.
        target.tvREcordTitle = Utils.findRequiredViewAsType(source, R.id.tvREcordTitle, "field 'tvREcordTitle'", AppCompatTextView.class);
        // Looked up as a plain View first, since the same view is both cast into the field and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord' and method 'onViewClicked'");
        target.ivBackCustomRecord = Utils.castView(view, R.id.ivBackCustomRecord, "field 'ivBackCustomRecord'", AppCompatImageView.class);
        ivBackCustomRecordView = view;
        // DebouncingOnClickListener drops clicks that come too close together, so one tap cannot
        // run onViewClicked twice; the clicked view is passed on so the switch on its id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tbCustomRecord = Utils.findRequiredViewAsType(source, R.id.tbCustomRecord, "field 'tbCustomRecord'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        target.rlDateTimeRecord = Utils.findRequiredViewAsType(source, R.id.rlDateTimeRecord, "field 'rlDateTimeRecord'", RelativeLayout.class);
        target.tvPreMealRecord = Utils.findRequiredViewAsType(source, R.id.tvPreMealRecord, "field 'tvPreMealRecord'", AppCompatTextView.class);
        // The layout id sbHeart fills seekbarPre; the names differ, but this pairing decides which
        // bar the activity reads as the pre-meal value.
        target.seekbarPre = Utils.findRequiredViewAsType(source, R.id.sbHeart, "field 'seekbarPre'", IndicatorSeekBar.class);
        target.sbStay = Utils.findRequiredViewAsType(source, R.id.sbStay, "field 'sbStay'", IndicatorStayLayout.class);
        target.rlPre = Utils.findRequiredViewAsType(source, R.id.rlPre, "field 'rlPre'", RelativeLayout.class);
        target.tvPostMealRecord = Utils.findRequiredViewAsType(source, R.id.tvPostMealRecord, "field 'tvPostMealRecord'", AppCompatTextView.class);
        target.seekbarPost = Utils.findRequiredViewAsType(source, R.id.seekbarPost, "field 'seekbarPost'", IndicatorSeekBar.class);
        target.sbStay2 = Utils.findRequiredViewAsType(source, R.id.sbStay2, "field 'sbStay2'", IndicatorStayLayout.class);
        target.rlPost = Utils.findRequiredViewAsType(source, R.id.rlPost, "field 'rlPost'", RelativeLayout.class);
        target.rlPrePost = Utils.findRequiredViewAsType(source, R.id.rlPrePost, "field 'rlPrePost'", RelativeLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // view is reused for each clickable lookup; its value is copied into the matching field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlCurveRecord = Utils.findRequiredViewAsType(source, R.id.rlCurveRecord, "field 'rlCurveRecord'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecordBloodGlucoseActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as unbound even if a later step throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, in the same order the
        // constructor set them.
        target.tvREcordTitle = null;
        target.ivBackCustomRecord = null;
        target.tbCustomRecord = null;
        target.tvDate = null;
        target.rlDateTimeRecord = null;
        target.tvPreMealRecord = null;
        target.seekbarPre = null;
        target.sbStay = null;
        target.rlPre = null;
        target.tvPostMealRecord = null;
        target.seekbarPost = null;
        target.sbStay2 = null;
        target.rlPost = null;
        target.rlPrePost = null;
        target.rlAds = null;
        target.btnCancel = null;
        target.btnSave = null;
        target.rlCurveRecord = null;
        target.btnUpdate = null;

        // Listeners are removed so the views no longer hold closures over the activity.
        ivBackCustomRecordView.setOnClickListener(null);
        ivBackCustomRecordView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
