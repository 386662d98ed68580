/*
 * Stand-in for MPAndroidChart's ColorTemplate: ready-made colour palettes (ARGB ints).
 * The colours are this stand-in's own choice.
 */
package com.github.mikephil.charting.utils;

/**
 * Colour palettes for data sets.
 */
public final class ColorTemplate {

    /** Material-style green, amber, red, blue. */
    public static final int[] MATERIAL_COLORS = {
            0xFF43A047, 0xFFFFB300, 0xFFE53935, 0xFF1E88E5
    };

    /** Strong pink, cyan, yellow, purple, orange. */
    public static final int[] COLORFUL_COLORS = {
            0xFFD81B60, 0xFF00ACC1, 0xFFFDD835, 0xFF5E35B1, 0xFFFB8C00
    };

    /** Bright coral, sun yellow, fresh green, sky blue, violet. */
    public static final int[] JOYFUL_COLORS = {
            0xFFFF7043, 0xFFFFCA28, 0xFF66BB6A, 0xFF29B6F6, 0xFFAB47BC
    };

    /** Soft lavender, blue, green, yellow, rose. */
    public static final int[] PASTEL_COLORS = {
            0xFFB39DDB, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082, 0xFFEF9A9A
    };

    private ColorTemplate() {
    }
}
