/*
 * Stand-in for MPAndroidChart's AxisBase: an axis' range, label spacing and label formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Range and labels of one axis. A minimum or maximum set by the app stays fixed; otherwise the
 * chart fills it from its data through calculate before every draw.
 */
public abstract class AxisBase extends ComponentBase {

    private float axisMinimum;
    private float axisMaximum = 1f;
    private boolean customMinimum;
    private boolean customMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter;

    /** Fixes the lower end of the axis. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** Fixes the upper end of the axis. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** The lower end: the fixed one, else the one last worked out from the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Works out the ends that are not fixed from the data bounds, leaving extra room above the
     * data as given by extraTop. An empty or inverted range is widened so it can be drawn.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax + extraTop(axisMinimum, dataMax);
        }
        if (axisMaximum <= axisMinimum) {
            if (!customMinimum && !customMaximum) {
                axisMinimum -= 0.5f;
                axisMaximum = axisMinimum + 1f;
            } else {
                axisMaximum = axisMinimum + 1f;
            }
        }
    }

    /** Room added above the data when the maximum is not fixed; none by default. */
    protected float extraTop(float min, float dataMax) {
        return 0f;
    }

    /** Smallest step between two labels; also makes the step at least this large. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    /** Wished number of labels, kept between 2 and 25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter given by the app, or null for the chart's plain number format. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Values that get a label: multiples of a round step (1, 2 or 5 times a power of ten, at
     * least the granularity) that lie in the axis range.
     */
    public List<Float> getLabelValues() {
        List<Float> values = new ArrayList<>();
        double range = axisMaximum - axisMinimum;
        if (!(range > 0)) {
            values.add(axisMinimum);
            return values;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step;
        if (normalized <= 1) {
            step = magnitude;
        } else if (normalized <= 2) {
            step = 2 * magnitude;
        } else if (normalized <= 5) {
            step = 5 * magnitude;
        } else {
            step = 10 * magnitude;
        }
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        double first = Math.ceil(axisMinimum / step) * step;
        double last = axisMaximum + step * 1e-4;
        for (double v = first; v <= last && values.size() <= 100; v += step) {
            values.add((float) v);
        }
        return values;
    }
}
