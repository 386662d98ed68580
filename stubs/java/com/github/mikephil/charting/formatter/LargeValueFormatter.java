/*
 * Stand-in for MPAndroidChart's LargeValueFormatter: short labels for large numbers.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Writes values with a thousands suffix and at most one decimal: 400 → "400", 1500 → "1.5k",
 * 2000000 → "2m", 3000000000 → "3b", then "t".
 */
public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int step = 0;
        while (Math.abs(v) >= 1000 && step < SUFFIXES.length - 1) {
            v /= 1000;
            step++;
        }
        double rounded = Math.round(v * 10) / 10.0;
        // 999.96 rounds to 1000, which reads better as the next suffix
        if (Math.abs(rounded) >= 1000 && step < SUFFIXES.length - 1) {
            rounded = Math.round(rounded / 100) / 10.0;
            step++;
        }
        return format.format(rounded) + SUFFIXES[step];
    }
}
