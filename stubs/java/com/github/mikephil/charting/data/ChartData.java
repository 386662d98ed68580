/*
 * Stand-in for MPAndroidChart's ChartData: the data sets a chart shows, and their bounds.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of data sets. Bounds are worked out from the entries each time they are asked
 * for, so they follow setValues and moved x positions without a cache to refresh.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    private float valueTextSize = 9f;

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The set at index, in the order given to the constructor. */
    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Number of entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * Called after the sets' values changed. Nothing is cached here (bounds are computed on
     * demand), so there is nothing to refresh.
     */
    public void notifyDataChanged() {
    }

    /** Text size in dp of the value labels drawn next to the entries. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Smallest x over all entries, 0 without entries. */
    public float getXMin() {
        return bound(true, true);
    }

    public float getXMax() {
        return bound(true, false);
    }

    public float getYMin() {
        return bound(false, true);
    }

    public float getYMax() {
        return bound(false, false);
    }

    private float bound(boolean onX, boolean min) {
        boolean found = false;
        float result = 0f;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = onX ? e.getX() : e.getY();
                if (!found || (min ? v < result : v > result)) {
                    result = v;
                    found = true;
                }
            }
        }
        return result;
    }
}
