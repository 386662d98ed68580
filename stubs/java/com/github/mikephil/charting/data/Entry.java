/*
 * Stand-in for MPAndroidChart's Entry: one chart point, an x position and a y value.
 */
package com.github.mikephil.charting.data;

/**
 * One point of a data set. The x position can be moved afterwards (BarData.groupBars does so).
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
