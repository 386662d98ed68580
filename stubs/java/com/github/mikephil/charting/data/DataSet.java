/*
 * Stand-in for MPAndroidChart's DataSet: the common part of BarDataSet and LineDataSet.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries drawn in one colour. The entries can be replaced with setValues.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private static final int DEFAULT_COLOR = 0xFF4A90E2;

    private final List<T> values = new ArrayList<>();
    private final String label;
    private int color = DEFAULT_COLOR;
    private boolean drawIcons = true;

    protected DataSet(List<T> values, String label) {
        this.label = label;
        setValues(values);
    }

    /**
     * Replaces all entries. The owning ChartData and chart must be told afterwards
     * (notifyDataChanged / notifyDataSetChanged).
     */
    public void setValues(List<T> values) {
        this.values.clear();
        if (values != null) {
            this.values.addAll(values);
        }
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Entries here carry no icons, so the flag is only stored. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }
}
