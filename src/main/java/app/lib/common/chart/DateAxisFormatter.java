package app.lib.common.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns the chart screens' x values back into dates. The screens put a reading at its day of
 * year, plus 366 for a 2021 date and plus 730 for a 2022 date; any other year keeps the plain day
 * of year, which is read as the current year. Labels look like "12 Mar"; when the chart's x axis
 * spans days of more than one year they carry the year too ("12 Mar 21").
 */
public class DateAxisFormatter extends ValueFormatter {

    private static final int OFFSET_2021 = 366;
    private static final int OFFSET_2022 = 730;

    private final BarLineChartBase<?> chart;
    private final SimpleDateFormat dayMonth = new SimpleDateFormat("d MMM", Locale.getDefault());
    private final SimpleDateFormat dayMonthYear = new SimpleDateFormat("d MMM yy", Locale.getDefault());

    public DateAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar date = toDate(value);
        float min = chart.getXAxis().getAxisMinimum();
        float max = chart.getXAxis().getAxisMaximum();
        boolean severalYears = toDate(min).get(Calendar.YEAR) != toDate(max).get(Calendar.YEAR);
        return (severalYears ? dayMonthYear : dayMonth).format(date.getTime());
    }

    /**
     * The date an x value stands for. Grouped bars sit a fraction right of their day, so the
     * whole part of x gives the day.
     */
    static Calendar toDate(float x) {
        int value = (int) Math.floor(x);
        Calendar calendar = Calendar.getInstance();
        int year;
        int day;
        if (value > OFFSET_2022) {
            year = 2022;
            day = value - OFFSET_2022;
        } else if (value > OFFSET_2021) {
            year = 2021;
            day = value - OFFSET_2021;
        } else {
            year = calendar.get(Calendar.YEAR);
            day = value;
        }
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, day);
        return calendar;
    }
}
