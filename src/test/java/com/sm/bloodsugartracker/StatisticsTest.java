/*
 * Tests for the statistics screen, opened as from home over a fixed set of readings. storeReadings
 * stores three readings for each of glucose, pressure and heart, dated 40 days, 10 days and one
 * minute before now, then starts AllStatisticsActivity. pick opens the filter or sort sheet and
 * taps one of its buttons. Each test then polls with AppHost.waitUntil until data set 0 of the
 * shown chart has the expected count. assertShown checks, using the measures table, that only the
 * chosen measure's graph is visible and that tvCategory shows its name.
 */
package com.sm.bloodsugartracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sm.bloodsugartracker.activities.AllStatisticsActivity;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The statistics charts, the filter sheet (which measure) and the sort sheet (which range).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Seconds in a day; reading dates are stored in seconds, because now is the current time in
     * milliseconds divided by 1000.
     */
    private static final long DAY = 86400;

    /**
     * Columns: the measure's button in the filter sheet, its graph container, its chart and its
     * name string; the row index is the measure number that the tests and assertShown use.
     */
    private final int[][] measures = {
            {R.id.btnSugar, R.id.rlAllGraph, R.id.lineChart, R.string.blood_glucose},
            {R.id.btnPressure, R.id.rlAllGraphPressure, R.id.lineChartPressure, R.string.blood_pressure},
            {R.id.btnHeart, R.id.rlAllGraphHeart, R.id.lineChartHeart, R.string.heart_rate},
    };

    /**
     * Started again in storeReadings before each test.
     */
    private Activity screen;

    /**
     * Glucose, pressure and heart readings 40 days, 10 days and a minute ago.
     */
    @Before
    public void storeReadings() {
        long now = System.currentTimeMillis() / 1000;
        AppHost.dao(dao -> {
            // The 10-day reading falls inside a month but not a week, and the 40-day one only in
            // all time, which gives the counts {1, 2, 3} expected in the sort test.
            long[] dates = {now - 40 * DAY, now - 10 * DAY, now - 60};
            for (int i = 0; i < dates.length; i++) {
                Task task = new Task();
                task.setDate(dates[i]);
                // The values grow with i, so the newest reading (i = 2) has pre-meal 102, the
                // value checked at the end of the sort test.
                task.setPremealno(100 + i);
                task.setPostmealno(150 + i);
                dao.insert(task);
                Pressure pressure = new Pressure();
                pressure.setDate(dates[i]);
                pressure.setSystolic(120 + i);
                pressure.setDiastolic(80 + i);
                dao.insertPressure(pressure);
                Heart heart = new Heart();
                heart.setDate(dates[i]);
                // Heart readings carry three values, which is why the heart chart is expected to
                // have three data sets.
                heart.setFemale(70 + i);
                heart.setMale(75 + i);
                heart.setChild(90 + i);
                dao.insert(heart);
            }
            // The dao callback has to return a value, and nothing here needs one.
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStatisticsActivity.class);
        intent.putExtra("PASS_INTENT_FOR_STASTIC", "FROM_MAIN_ACTIVITY");
        screen = AppHost.start(intent);
    }

    @Test
    public void filterShowsTheChosenMeasureWithAllItsReadings() {
        // From home the glucose chart opens with every reading, pre- and post-meal.
        LineChart glucose = screen.findViewById(R.id.lineChart);
        // points is -1 until the chart has data, so the wait ends only once data set 0 holds all
        // three readings.
        AppHost.waitUntil(() -> points(glucose) == 3);
        assertEquals(2, glucose.getData().getDataSetCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlAllGraph).getVisibility());

        // Both arrays are indexed by measure number: every measure shows 3 readings, and heart has
        // 3 sets where the others have 2.
        int[] counts = {3, 3, 3};
        int[] sets = {2, 2, 3};
        // Glucose is already on screen, so starting with pressure makes each pick switch measure,
        // and ending on glucose checks the switch back.
        for (int m : new int[]{1, 2, 0}) {
            pick(R.id.btnFilter, measures[m][0]);
            LineChart chart = screen.findViewById(measures[m][2]);
            int expected = counts[m];
            String name = screen.getString(measures[m][3]);
            // The category text is awaited too, so the asserts run only after the screen has
            // switched its heading to the new measure.
            AppHost.waitUntil(() -> points(chart) == expected && name.equals(category()));
            assertEquals(sets[m], chart.getData().getDataSetCount());
            assertShown(m);
        }
    }

    @Test
    public void sortKeepsOnlyTheRangesReadingsOfTheShownMeasure() {
        // Readings in the week, the month and all time, per measure.
        int[][] counts = {{1, 2, 3}, {1, 2, 3}, {1, 2, 3}};
        for (int m = 0; m < measures.length; m++) {
            pick(R.id.btnFilter, measures[m][0]);
            LineChart chart = screen.findViewById(measures[m][2]);
            int all = counts[m][2];
            // The full count is awaited before sorting, so each range's count is measured against
            // a fully loaded chart.
            AppHost.waitUntil(() -> points(chart) == all);
            int[] ranges = {R.id.btnWeek, R.id.btnMonth, R.id.btnAll};
            for (int r = 0; r < ranges.length; r++) {
                pick(R.id.btnSort, ranges[r]);
                int expected = counts[m][r];
                AppHost.waitUntil(() -> points(chart) == expected);
                assertShown(m);
            }
        }
        // The newest glucose reading is the one a week keeps.
        pick(R.id.btnFilter, R.id.btnSugar);
        pick(R.id.btnSort, R.id.btnWeek);
        LineChart glucose = screen.findViewById(R.id.lineChart);
        AppHost.waitUntil(() -> points(glucose) == 1);
        // 102 is 100 + 2, the pre-meal value of the newest reading, so data set 0 of the glucose
        // chart holds the pre-meal values.
        assertEquals(102f, glucose.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(screen.getString(R.string.week), ((TextView) screen.findViewById(R.id.tvSort)).getText().toString());
    }

    @Test
    public void readingsAroundNewYearPlotInDateOrderUnderTheirDates() {
        // Two pairs of days that straddle the turn of a year.
        int[][] days = {{2021, Calendar.DECEMBER, 31}, {2022, Calendar.JANUARY, 1},
                {2022, Calendar.DECEMBER, 31}, {2023, Calendar.JANUARY, 1}};
        AppHost.dao(dao -> {
            for (int[] day : days) {
                Calendar calendar = Calendar.getInstance();
                // set leaves the milliseconds as they were; the division below drops them.
                calendar.set(day[0], day[1], day[2], 12, 0, 0);
                long date = calendar.getTimeInMillis() / 1000;
                Task task = new Task();
                task.setDate(date);
                // Only the date is set; every value keeps its default.
                dao.insert(task);
                Pressure pressure = new Pressure();
                pressure.setDate(date);
                dao.insertPressure(pressure);
                Heart heart = new Heart();
                heart.setDate(date);
                dao.insert(heart);
            }
            return null;
        });
        for (int m : new int[]{0, 1, 2}) {
            pick(R.id.btnFilter, measures[m][0]);
            LineChart chart = screen.findViewById(measures[m][2]);
            // 7 is the fixture's three readings plus these four.
            AppHost.waitUntil(() -> points(chart) == 7);
            // The four readings follow this year's three, oldest first, each left of the next and
            // all left of this year's.
            ILineDataSet set = chart.getData().getDataSetByIndex(0);
            for (int i = 3; i < 7; i++) {
                float x = set.getEntryForIndex(i).getX();
                // Entries 3 to 6 are these four readings: each must lie left of entry 0, and each
                // after entry 3 right of the one before it.
                assertTrue(i + ": " + x, x < set.getEntryForIndex(0).getX() && (i == 3 || x > set.getEntryForIndex(i - 1).getX()));
            }
            String first = chart.getXAxis().getValueFormatter().getFormattedValue(set.getEntryForIndex(3).getX());
            String last = chart.getXAxis().getValueFormatter().getFormattedValue(set.getEntryForIndex(6).getX());
            // The labels show 31 Dec for entry 3 and 1 Jan for entry 6, so the oldest and newest
            // of the four are the ones plotted first and last.
            assertTrue(first + " / " + last, first.startsWith("31 Dec") && last.startsWith("1 Jan"));
        }
    }

    /** Opens a sheet with its button and taps one of the sheet's buttons. */
    private void pick(int sheetButton, int choice) {
        screen.findViewById(sheetButton).performClick();
        // The sheet is opened before getLatestDialog looks for it, so that call returns the sheet
        // just opened.
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(choice).performClick();
        AppHost.idle();
    }

    /** Only the chosen measure's chart is on screen, under its name. */
    private void assertShown(int m) {
        for (int[] measure : measures) {
            // Rows are compared by identity, so exactly the chosen row is expected VISIBLE and
            // every other row GONE.
            int expected = measure == measures[m] ? View.VISIBLE : View.GONE;
            assertEquals(expected, screen.findViewById(measure[1]).getVisibility());
        }
        assertEquals(screen.getString(measures[m][3]), category());
    }

    private String category() {
        return ((TextView) screen.findViewById(R.id.tvCategory)).getText().toString();
    }

    private static int points(LineChart chart) {
        LineData data = chart.getData();
        // Only data set 0 is counted; -1 marks a chart with no data yet, so a wait for a count of
        // 0 or more cannot pass early.
        return data == null ? -1 : data.getDataSetByIndex(0).getEntryCount();
    }
}
