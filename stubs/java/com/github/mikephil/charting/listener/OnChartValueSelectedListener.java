/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener: told when a value is tapped.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Receives the chart's selection: a tapped value, or a tap that selects nothing.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
