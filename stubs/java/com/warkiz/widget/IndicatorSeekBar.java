/*
 * Stand-in for the IndicatorSeekBar library's IndicatorSeekBar: a seek bar whose progress can
 * also be set from a float. All the work is done by android.widget.SeekBar (layouts give the
 * range with android:max).
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A plain SeekBar; getProgress and setProgress(int) are SeekBar's own.
 */
public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the progress to progress rounded to the nearest whole step. */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
