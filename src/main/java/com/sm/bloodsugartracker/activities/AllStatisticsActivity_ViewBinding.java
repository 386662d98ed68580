/*
 * Binds AllStatisticsActivity's view fields (toolbar, three line charts with their containers,
 * labels, buttons and an ad container) to views looked up by id in a source view. It wires four
 * clickable views to one onViewClicked(View) handler. Each clickable view is also held in a
 * private field so unbind can remove its listener later. unbind works only once: it nulls its own
 * target first, then every bound field, then clears and drops each listener.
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

import com.github.mikephil.charting.charts.LineChart;
import com.sm.bloodsugartracker.R;

public class AllStatisticsActivity_ViewBinding implements Unbinder {
    private AllStatisticsActivity target;

    /**
     * Held apart from the activity's fields because unbind nulls those before it removes the
     * listeners.
     */
    private View ivBackGraphView;
    private View btnFilterView;
    private View btnSortView;
    private View ivInfoCustomView;

    public AllStatisticsActivity_ViewBinding(final AllStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBackGraph, "field 'ivBackGraph' and method 'onViewClicked'");
        target.ivBackGraph = Utils.castView(view, R.id.ivBackGraph, "field 'ivBackGraph'", AppCompatImageView.class);
        this.ivBackGraphView = view;
        // All four clickable views share this handler and pass themselves as v, so onViewClicked
        // has to tell them apart from the view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are looked up and cast in one step and need no extra field
        // here.
        target.tbCustom = Utils.findRequiredViewAsType(source, R.id.tbCustom, "field 'tbCustom'", Toolbar.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.rlAllGraph = Utils.findRequiredViewAsType(source, R.id.rlAllGraph, "field 'rlAllGraph'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", AppCompatButton.class);
        btnFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as btnFilter: the found view is cast into the field, remembered for unbind,
        // and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onViewClicked'");
        target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", AppCompatButton.class);
        btnSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottomCurve = Utils.findRequiredViewAsType(source, R.id.rlBottomCurve, "field 'rlBottomCurve'", RelativeLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
        target.lineChartPressure = Utils.findRequiredViewAsType(source, R.id.lineChartPressure, "field 'lineChartPressure'", LineChart.class);
        target.rlAllGraphPressure = Utils.findRequiredViewAsType(source, R.id.rlAllGraphPressure, "field 'rlAllGraphPressure'", RelativeLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", AppCompatTextView.class);
        // The info icon is the fourth and last clickable view; anything bound after it is display
        // only.
        view = Utils.findRequiredView(source, R.id.ivInfoCustom, "field 'ivInfoCustom' and method 'onViewClicked'");
        target.ivInfoCustom = Utils.castView(view, R.id.ivInfoCustom, "field 'ivInfoCustom'", AppCompatImageView.class);
        ivInfoCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineChartHeart = Utils.findRequiredViewAsType(source, R.id.lineChartHeart, "field 'lineChartHeart'", LineChart.class);
        target.rlAllGraphHeart = Utils.findRequiredViewAsType(source, R.id.rlAllGraphHeart, "field 'rlAllGraphHeart'", RelativeLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    }

    /**
     * Order matters: target is read and cleared before the fields so a repeated call stops at the
     * check instead of touching a released activity.
     */
    @Override
    public void unbind() {
        AllStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the sixteen fields set in the constructor is nulled here, so any new binding
        // added above needs a matching line here.
        target.ivBackGraph = null;
        target.tbCustom = null;
        target.tvText = null;
        target.lineChart = null;
        target.rlAllGraph = null;
        target.btnFilter = null;
        target.btnSort = null;
        target.rlBottomCurve = null;
        target.tvCategory = null;
        target.lineChartPressure = null;
        target.rlAllGraphPressure = null;
        target.tvSort = null;
        target.ivInfoCustom = null;
        target.lineChartHeart = null;
        target.rlAllGraphHeart = null;
        target.rlAds = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        ivBackGraphView.setOnClickListener(null);
        ivBackGraphView = null;
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
        btnSortView.setOnClickListener(null);
        btnSortView = null;
        ivInfoCustomView.setOnClickListener(null);
        ivInfoCustomView = null;


    }
}
