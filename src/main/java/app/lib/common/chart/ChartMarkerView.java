package app.lib.common.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.sm.bloodsugartracker.R;

import java.text.DecimalFormat;

/**
 * Marker shown at the tapped chart value: the value's date, written by the x axis formatter, on
 * the first line and the reading itself on the second.
 */
public class ChartMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisFormatter;
    private final DecimalFormat valueFormat = new DecimalFormat("0.#");

    public ChartMarkerView(Context context, ValueFormatter xAxisFormatter) {
        super(context, R.layout.layout_chart_marker);
        this.xAxisFormatter = xAxisFormatter;
        tvContent = findViewById(R.id.tvMarkerContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xAxisFormatter.getFormattedValue(e.getX()) + "\n" + valueFormat.format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
