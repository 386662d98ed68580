/*
 * Attaches HeartRateActivity's view fields to views found under the inflated layout root, and
 * sends clicks from four of them (info, history, back and the enter button) to the activity's
 * onViewClicked(View). The constructor looks up each id, casts it to the field's declared type and
 * writes it into the activity. It also keeps the four clickable views in its own fields, so unbind
 * can detach their listeners after it has nulled the activity's fields. Construction and unbind
 * are meant to be paired: the first unbind clears everything, and any later call throws.
 */
package com.sm.bloodsugartracker.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.sm.bloodsugartracker.R;
import com.warkiz.widget.IndicatorSeekBar;

public class HeartRateActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated. unbind sets it to null, and that null is the only record that
     * bindings were cleared.
     */
    private HeartRateActivity target;
    /**
     * Private copies of the clickable views. unbind nulls the activity's own fields before it
     * removes listeners, so it cannot reach these views through the activity.
     */
    private View ivInfoCustomView;
    private View ivHistoryCustomView;
    private View ivBackCustomView;
    private View btnEnterHeartView;

    /**
     * Every lookup is required, so a missing id or a view of another class stops construction with
     * an exception that quotes the description string, for example "field 'ivInfoCustom'". Any
     * field after that point stays unbound.
     */
    public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ivInfoCustom, "field 'ivInfoCustom' and method 'onViewClicked'");
        target.ivInfoCustom = Utils.castView(view, R.id.ivInfoCustom, "field 'ivInfoCustom'", AppCompatImageView.class);
        this.ivInfoCustomView = view;
        // Butter Knife's debouncing listener filters clicks that follow each other very closely,
        // so a fast double tap normally reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on because all four listeners share one handler,
                // which has to tell the source apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivHistoryCustom, "field 'ivHistoryCustom' and method 'onViewClicked'");
        target.ivHistoryCustom = Utils.castView(view2, R.id.ivHistoryCustom, "field 'ivHistoryCustom'", AppCompatImageView.class);
        this.ivHistoryCustomView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ivBackCustom, "field 'ivBackCustom' and method 'onViewClicked'");
        target.ivBackCustom = Utils.castView(view3, R.id.ivBackCustom, "field 'ivBackCustom'", AppCompatImageView.class);
        this.ivBackCustomView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The views from here on get no listener; findRequiredViewAsType does the lookup and the
        // cast in one call.
        target.tbCustom = Utils.findRequiredViewAsType(source, R.id.tbCustom, "field 'tbCustom'", Toolbar.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
        target.rlDateTime = Utils.findRequiredViewAsType(source, R.id.rlDateTime, "field 'rlDateTime'", RelativeLayout.class);
        target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tvTrack, "field 'tvTrack'", AppCompatTextView.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, R.id.ivHeart, "field 'ivHeart'", AppCompatImageView.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tvHeartRate, "field 'tvHeartRate'", AppCompatTextView.class);
        target.tvBpm = Utils.findRequiredViewAsType(source, R.id.tvBpm, "field 'tvBpm'", AppCompatTextView.class);
        target.ivGenderSelect = Utils.findRequiredViewAsType(source, R.id.ivGenderSelect, "field 'ivGenderSelect'", AppCompatImageView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", AppCompatTextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", AppCompatTextView.class);
        target.tvAgeNo = Utils.findRequiredViewAsType(source, R.id.tvAgeNo, "field 'tvAgeNo'", AppCompatTextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", AppCompatTextView.class);
        target.rlHeartDetail = Utils.findRequiredViewAsType(source, R.id.rlHeartDetail, "field 'rlHeartDetail'", RelativeLayout.class);
        target.seekbarHeart = Utils.findRequiredViewAsType(source, R.id.seekbarHeart, "field 'seekbarHeart'", IndicatorSeekBar.class);
        target.rlHaertRate = Utils.findRequiredViewAsType(source, R.id.rlHaertRate, "field 'rlHaertRate'", RelativeLayout.class);
        target.rlDdetail = Utils.findRequiredViewAsType(source, R.id.rlDdetail, "field 'rlDdetail'", RelativeLayout.class);
        target.rlGlucose = Utils.findRequiredViewAsType(source, R.id.rlGlucose, "field 'rlGlucose'", RelativeLayout.class);
        target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tvGraph, "field 'tvGraph'", AppCompatTextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.rlgraph = Utils.findRequiredViewAsType(source, R.id.rlgraph, "field 'rlgraph'", RelativeLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
        // The enter button is the fourth clickable view. Like the other three, it is kept in a
        // private field so unbind can remove its listener.
        View view4 = Utils.findRequiredView(source, R.id.btnEnterHeart, "field 'btnEnterHeart' and method 'onViewClicked'");
        target.btnEnterHeart = Utils.castView(view4, R.id.btnEnterHeart, "field 'btnEnterHeart'", AppCompatButton.class);
        this.btnEnterHeartView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlCurve = Utils.findRequiredViewAsType(source, R.id.rlCurve, "field 'rlCurve'", RelativeLayout.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
        target.rbChild = Utils.findRequiredViewAsType(source, R.id.rbChild, "field 'rbChild'", RadioButton.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a repeated call falls
        // through to the exception below instead of clearing twice.
        HeartRateActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivInfoCustom = null;
            target.ivHistoryCustom = null;
            target.ivBackCustom = null;
            target.tbCustom = null;
            target.tvText = null;
            target.tvDate = null;
            target.rlDateTime = null;
            target.tvTrack = null;
            target.ivHeart = null;
            target.tvHeartRate = null;
            target.tvBpm = null;
            target.ivGenderSelect = null;
            target.tvGender = null;
            target.tvAge = null;
            target.tvAgeNo = null;
            target.tvYear = null;
            target.rlHeartDetail = null;
            target.seekbarHeart = null;
            target.rlHaertRate = null;
            target.rlDdetail = null;
            target.rlGlucose = null;
            target.tvGraph = null;
            target.barChart = null;
            target.rlgraph = null;
            target.svMain = null;
            target.btnEnterHeart = null;
            target.rlCurve = null;
            target.rbFemale = null;
            target.rbChild = null;
            target.rbMale = null;
            target.rg = null;
            target.llGender = null;
            target.rlEmpty = null;
            target.rlAds = null;
            // Listeners are removed through the private copies, which drops the anonymous
            // listeners' references to the activity.
            this.ivInfoCustomView.setOnClickListener(null);
            this.ivInfoCustomView = null;
            this.ivHistoryCustomView.setOnClickListener(null);
            this.ivHistoryCustomView = null;
            this.ivBackCustomView.setOnClickListener(null);
            this.ivBackCustomView = null;
            this.btnEnterHeartView.setOnClickListener(null);
            this.btnEnterHeartView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
