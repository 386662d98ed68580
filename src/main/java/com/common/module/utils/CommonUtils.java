package com.common.module.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Small helpers shared by the app's screens.
 */
public class CommonUtils {

    /** Screen width in pixels, set by setWindowDimensions. */
    public static int screenWidth;

    /** Screen height in pixels, set by setWindowDimensions. */
    public static int screenHeight;

    private CommonUtils() {
    }

    /**
     * Records the screen size in pixels from the context's display metrics. Called once when the
     * application starts.
     */
    public static void setWindowDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
