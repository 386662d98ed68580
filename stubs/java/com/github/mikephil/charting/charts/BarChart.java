/*
 * Stand-in for MPAndroidChart's BarChart: a view drawing BarData as vertical bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar of the data's bar width, centred on its x, from 0 (or the nearest
 * end of the y range) up to its value, in its set's colour.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private static final int SHADOW_COLOR = 0x22000000;

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a light full-height bar behind each bar when true. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Value labels above the bar tops when true, just inside them when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Places the i-th bars of all data sets side by side as groups starting at fromX (see
     * BarData.groupBars). The data must be set first.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        if (data == null) {
            throw new IllegalStateException("Set the chart data before grouping bars");
        }
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXRangePadding() {
        return getBarData() == null ? 0f : getBarData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getBarData();
        float halfWidth = data.getBarWidth() / 2f;
        float min = getAxisLeft().getAxisMinimum();
        float max = getAxisLeft().getAxisMaximum();
        float baseY = toPixelY(Math.max(min, Math.min(max, 0f)));
        float top = toPixelY(max);
        float bottom = toPixelY(min);
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - halfWidth);
                float right = toPixelX(e.getX() + halfWidth);
                if (drawBarShadow) {
                    paint.setColor(SHADOW_COLOR);
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                float valueY = toPixelY(e.getY());
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(valueY, baseY), right, Math.max(valueY, baseY), paint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!isDrawingValues()) {
            return;
        }
        for (IBarDataSet set : getBarData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (isInXRange(e.getX())) {
                    drawValueLabel(canvas, e.getY(), toPixelX(e.getX()), toPixelY(e.getY()),
                            drawValueAboveBar);
                }
            }
        }
    }
}
