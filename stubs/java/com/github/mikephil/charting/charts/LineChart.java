/*
 * Stand-in for MPAndroidChart's LineChart: a view drawing LineData as polylines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Joins each set's entries in list order with a line of the set's width and colour, and marks
 * every point with a filled circle.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (ILineDataSet set : getData().getDataSets()) {
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
    }

    /** Circles are drawn here too, so points on the ends of the x range stay whole. */
    @Override
    protected void drawValues(Canvas canvas) {
        boolean labels = isDrawingValues();
        paint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : getData().getDataSets()) {
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isInXRange(e.getX())) {
                    continue;
                }
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (labels) {
                    drawValueLabel(canvas, e.getY(), x, y - radius, true);
                }
            }
        }
    }
}
