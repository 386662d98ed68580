/*
 * Stand-in for MPAndroidChart's ILineDataSet: a data set drawn as a line, as LineData holds it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn as a polyline with a circle on each point.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /** Line width in dp. */
    float getLineWidth();

    /** Circle radius in dp. */
    float getCircleRadius();

    int getCircleColor();
}
