/*
 * Stand-in for MPAndroidChart's YAxis: a vertical axis of a chart.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis. When its maximum is not fixed, spaceTop percent of the data range is left free above
 * the highest value.
 */
public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    /** Free room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    @Override
    protected float extraTop(float min, float dataMax) {
        return Math.abs(dataMax - min) * spaceTop / 100f;
    }
}
