/*
 * Stand-in for MPAndroidChart's IDataSet: the read side of a data set, as the charts draw it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A labelled, coloured list of entries.
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Name shown in the legend. */
    String getLabel();

    int getColor();
}
