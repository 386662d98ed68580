/*
 * Stand-in for MPAndroidChart's ValueFormatter: turns an axis or entry value into its label.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Base of all label formatters. Subclasses override getFormattedValue; the default writes the
 * number with at most one decimal ("120", "7.5").
 */
public abstract class ValueFormatter {

    private final DecimalFormat plainFormat = new DecimalFormat("0.#");

    public String getFormattedValue(float value) {
        return plainFormat.format(value);
    }
}
