/*
 * Stand-in for MPAndroidChart's BarLineChartBase: the common base of BarChart and LineChart
 * (data, axes, legend, marker, value selection, and the plain drawing around the data).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A chart with an x axis, a left y axis and a legend. Before each draw the axes take their
 * ranges from the data (unless the app fixed them); the data area is then scaled to those
 * ranges. Subclasses draw the entries themselves.
 *
 * <p>No animation, dragging or zooming: those setters only store their value. A tap in the data
 * area selects the nearest value, tells the listener and shows the marker there. The right axis
 * and the description are kept as settings only and are never drawn.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends View {

    private static final int TEXT_COLOR = 0xFF444444;
    private static final int GRID_COLOR = 0xFFDDDDDD;
    private static final int AXIS_LINE_COLOR = 0xFF999999;
    private static final int GRID_BACKGROUND_COLOR = 0xFFF0F0F0;
    private static final float AXIS_TEXT_SIZE_DP = 10f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ValueFormatter plainFormatter = new ValueFormatter() {
    };
    /** Paint for the subclasses' shapes; style and colour are set before each use. */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    private T data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Entry highlightedEntry;
    private Highlight highlight;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int maxVisibleValueCount = 100;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows new data and drops any selection. Call invalidate to redraw. */
    public void setData(T data) {
        this.data = data;
        clearHighlight();
    }

    /** The data shown, or null when none was set or after clear. */
    public T getData() {
        return data;
    }

    /** Removes the data, so the chart is empty, and redraws. */
    public void clear() {
        data = null;
        clearHighlight();
        invalidate();
    }

    /**
     * Tells the chart its data changed. Ranges are worked out at every draw, so only the
     * selection (which may point at a replaced entry) is dropped.
     */
    public void notifyDataSetChanged() {
        clearHighlight();
    }

    /** Drops the current selection. */
    public void resetTracking() {
        clearHighlight();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** View drawn at the selected value. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Fills the data area with a light grey when true. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Draws a frame around the data area when true. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Value labels are drawn only while at most this many entries are in the visible range. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** False stops taps from selecting values. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Stored only: the chart cannot be dragged. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Stored only: the chart cannot be zoomed. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Stored only: the chart cannot be zoomed. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Extra x room on each side of the data when the x range is not fixed. */
    protected float getXRangePadding() {
        return 0f;
    }

    /** Draws the entries; the canvas is clipped to the data area. */
    protected abstract void drawData(Canvas canvas);

    /**
     * Draws value labels and other marks that may stick out of the top or bottom of the data area
     * (and a little past its sides).
     */
    protected abstract void drawValues(Canvas canvas);

    /** Converts dp to pixels. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Pixel x of a value on the x axis, from the last draw's range and data area. */
    protected float toPixelX(float x) {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        return content.left + (x - min) / (max - min) * content.width();
    }

    /** Pixel y of a value on the left axis. */
    protected float toPixelY(float y) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    /** True when x lies inside the x axis range. */
    protected boolean isInXRange(float x) {
        return x >= xAxis.getAxisMinimum() && x <= xAxis.getAxisMaximum();
    }

    /** True while the entries in the x range are few enough for value labels. */
    protected boolean isDrawingValues() {
        int visible = 0;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (isInXRange(set.getEntryForIndex(i).getX())) {
                    visible++;
                }
            }
        }
        return visible <= maxVisibleValueCount;
    }

    /**
     * Writes value centred on x, just above pointY when above is true, else just below it, in
     * the data's value text size.
     */
    protected void drawValueLabel(Canvas canvas, float value, float x, float pointY, boolean above) {
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(TEXT_COLOR);
        float baseline = above ? pointY - dp(3) : pointY + dp(3) - textPaint.ascent();
        canvas.drawText(plainFormatter.getFormattedValue(value), x, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        xAxis.calculate(data.getXMin() - getXRangePadding(), data.getXMax() + getXRangePadding());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        List<Float> xLabels = xAxis.getLabelValues();
        List<Float> yLabels = axisLeft.getLabelValues();

        // data area: view minus padding, left axis labels, x labels and an outside legend
        textPaint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        float margin = dp(8);
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        float legendHeight = legendHeight();
        boolean legendOutside = legend.isEnabled() && !legend.isDrawInsideEnabled();
        float legendTop = 0f;
        if (legendOutside && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            legendTop = top;
            top += legendHeight + dp(6);
        } else if (legendOutside) {
            legendTop = bottom - legendHeight;
            bottom = legendTop - dp(6);
        }
        if (xAxis.isEnabled()) {
            bottom -= textPaint.getFontSpacing() + dp(4);
        }
        float left = getPaddingLeft() + margin;
        if (axisLeft.isEnabled()) {
            float widest = 0f;
            for (Float v : yLabels) {
                widest = Math.max(widest, textPaint.measureText(label(axisLeft, v)));
            }
            left += widest + dp(6);
        }
        content.set(left, top, getWidth() - getPaddingRight() - margin, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (legend.isEnabled() && legend.isDrawInsideEnabled()) {
            legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? content.top + dp(4) : content.bottom - legendHeight - dp(4);
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, xLabels, yLabels);

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);

        saved = canvas.save();
        canvas.clipRect(content.left - margin, 0, content.right + margin, getHeight());
        drawValues(canvas);
        canvas.restoreToCount(saved);

        if (drawBorders) {
            linePaint.setColor(AXIS_LINE_COLOR);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            canvas.drawRect(content, linePaint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, legendTop, legend.isDrawInsideEnabled()
                    ? content.right - dp(4) : getWidth() - getPaddingRight() - margin);
        }
        if (marker != null && highlightedEntry != null && isInXRange(highlightedEntry.getX())) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, toPixelX(highlightedEntry.getX()), toPixelY(highlightedEntry.getY()));
        }
    }

    private void drawAxes(Canvas canvas, List<Float> xLabels, List<Float> yLabels) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        textPaint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        textPaint.setColor(TEXT_COLOR);
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float baseline = content.bottom + dp(4) - textPaint.ascent();
            for (Float v : xLabels) {
                float x = toPixelX(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(GRID_COLOR);
                    canvas.drawLine(x, content.top, x, content.bottom, linePaint);
                }
                String text = label(xAxis, v);
                float width = textPaint.measureText(text);
                float textLeft = Math.max(0f, Math.min(x - width / 2f, getWidth() - width));
                canvas.drawText(text, textLeft, baseline, textPaint);
            }
            linePaint.setColor(AXIS_LINE_COLOR);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
        if (axisLeft.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            float centre = (textPaint.ascent() + textPaint.descent()) / 2f;
            for (Float v : yLabels) {
                float y = toPixelY(v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    linePaint.setColor(GRID_COLOR);
                    canvas.drawLine(content.left, y, content.right, y, linePaint);
                }
                canvas.drawText(label(axisLeft, v), content.left - dp(6), y - centre, textPaint);
            }
            linePaint.setColor(AXIS_LINE_COLOR);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
    }

    private String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return (formatter != null ? formatter : plainFormatter).getFormattedValue(value);
    }

    /** Height of the legend: one row when horizontal, one row per data set when vertical. */
    private float legendHeight() {
        if (!legend.isEnabled()) {
            return 0f;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        float row = Math.max(textPaint.getFontSpacing(), dp(legend.getFormSize()));
        if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
            return row;
        }
        int rows = data.getDataSetCount();
        return rows * row + Math.max(0, rows - 1) * dp(2);
    }

    /** One colour form and label per data set, right-aligned to right, from top downwards. */
    private void drawLegend(Canvas canvas, float top, float right) {
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(TEXT_COLOR);
        float formSize = dp(legend.getFormSize());
        float formToText = dp(4);
        float row = Math.max(textPaint.getFontSpacing(), formSize);
        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;

        float total = 0f;
        for (int i = 0; i < sets.size(); i++) {
            float width = formSize + formToText + textPaint.measureText(legendLabel(sets.get(i)));
            total = horizontal ? total + width + (i > 0 ? dp(legend.getXEntrySpace()) : 0f)
                    : Math.max(total, width);
        }
        float x = right - total;
        float centreY = top + row / 2f;
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2f;
        for (IDataSet<? extends Entry> set : sets) {
            drawLegendForm(canvas, set.getColor(), x, centreY, formSize);
            String text = legendLabel(set);
            canvas.drawText(text, x + formSize + formToText, centreY - textOffset, textPaint);
            if (horizontal) {
                x += formSize + formToText + textPaint.measureText(text) + dp(legend.getXEntrySpace());
            } else {
                centreY += row + dp(2);
            }
        }
    }

    private static String legendLabel(IDataSet<? extends Entry> set) {
        return set.getLabel() != null ? set.getLabel() : "";
    }

    private void drawLegendForm(Canvas canvas, int color, float x, float centreY, float size) {
        paint.setColor(color);
        if (legend.getForm() == Legend.LegendForm.LINE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            canvas.drawLine(x, centreY, x + size, centreY, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, centreY - size / 2f, x + size, centreY + size / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /**
     * Selects the entry drawn nearest to a tap inside the data area and tells the listener; a tap
     * elsewhere clears the selection.
     */
    private void selectNearest(float touchX, float touchY) {
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        if (content.contains(touchX, touchY)) {
            List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
            for (IDataSet<? extends Entry> set : sets) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (!isInXRange(e.getX())) {
                        continue;
                    }
                    float dx = toPixelX(e.getX()) - touchX;
                    float dy = toPixelY(e.getY()) - touchY;
                    float distance = dx * dx + dy * dy;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = e;
                    }
                }
            }
        }
        if (best == null) {
            clearHighlight();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlightedEntry = best;
            highlight = new Highlight(best.getX(), best.getY());
            if (selectionListener != null) {
                selectionListener.onValueSelected(best, highlight);
            }
        }
        invalidate();
    }

    private void clearHighlight() {
        highlightedEntry = null;
        highlight = null;
    }
}
