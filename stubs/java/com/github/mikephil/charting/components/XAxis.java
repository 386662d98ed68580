/*
 * Stand-in for MPAndroidChart's XAxis: the horizontal axis of a chart.
 */
package com.github.mikephil.charting.components;

/**
 * The x axis. Its labels are drawn below the data area.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    /** Bottom is the only position offered. */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
