/*
 * Stand-in for MPAndroidChart's MarkerView: a small view drawn over the chart at the selected
 * value.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Holds the inflated layout. Subclasses fill its views in refreshContent and then call the super
 * method, which measures and lays the view out. The chart draws it centred above the selected
 * point, kept inside the chart set with setChartView.
 */
public class MarkerView extends RelativeLayout {

    private BarLineChartBase<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose bounds the marker keeps within. */
    public void setChartView(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    /** Called before every draw with the selected entry; measures and lays out the content. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the marker centred above (posX, posY), the selected point in chart pixels. Near an
     * edge of the chart it is shifted inwards, and below the point if there is no room above.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight();
        if (chart != null) {
            left = Math.max(0f, Math.min(left, chart.getWidth() - getWidth()));
            if (top < 0f) {
                top = posY;
            }
        }
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
