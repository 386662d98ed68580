package app.lib.common.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Turns the chart screens' x values back into dates. The screens put a reading at its day of
 * year plus yearOffset(year), so x counts days from 1 January 2020 (x = 1) and later days always
 * plot further right. Labels look like "12 Mar"; when the chart's x axis spans days of more than
 * one year they carry the year too ("12 Mar 21").
 */
public class DateAxisFormatter extends ValueFormatter {

    private static final int FIRST_YEAR = 2020;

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
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR, Calendar.JANUARY, 1);
        calendar.add(Calendar.DAY_OF_YEAR, (int) Math.floor(x) - 1);
        return calendar;
    }

    /**
     * Days from 1 January 2020 to 1 January of the given year: 366 for 2021, 731 for 2022, 1096
     * for 2023. Years before 2020 get 0.
     */
    public static int yearOffset(int year) {
        GregorianCalendar calendar = new GregorianCalendar();
        int days = 0;
        for (int y = FIRST_YEAR; y < year; y++) {
            days += calendar.isLeapYear(y) ? 366 : 365;
        }
        return days;
    }
}
