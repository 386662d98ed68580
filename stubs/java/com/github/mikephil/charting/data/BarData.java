/*
 * Stand-in for MPAndroidChart's BarData: bar data sets plus the bar width and grouping of bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

/**
 * Bar data sets shown together. With several sets, groupBars places the i-th entries of all sets
 * side by side as one group.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of one bar in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Width in x units of one group: every set's bar plus its bar space, then the group space.
     */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Rewrites the x of every entry so the groups sit side by side from fromX: the i-th entry of
     * set s goes to fromX + i * groupWidth + groupSpace / 2 + s * (barWidth + barSpace)
     * + barSpace / 2 + barWidth / 2, i.e. at the centre of its slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < getDataSetCount(); s++) {
            IBarDataSet set = getDataSetByIndex(s);
            float offset = groupSpace / 2f + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + offset);
            }
        }
        notifyDataChanged();
    }
}
