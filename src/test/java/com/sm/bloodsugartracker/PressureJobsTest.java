/*
 * Exercises the blood pressure today screen, its record screen and its history list against the
 * Room DAO reached through AppHost.dao. Readings are inserted with dates at or before
 * AppHost.midnight() or at now(), which is in seconds. The screens are then opened, and their
 * labels, seek bar, bar chart and list rows are compared with the stored data. The rows helper
 * lists every stored reading as systolic/diastolic in DAO order, so each save, update and delete
 * is checked against the table itself.
 */
package com.sm.bloodsugartracker;

import static com.sm.bloodsugartracker.AppHost.click;
import static com.sm.bloodsugartracker.AppHost.confirm;
import static com.sm.bloodsugartracker.AppHost.dao;
import static com.sm.bloodsugartracker.AppHost.midnight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.sm.bloodsugartracker.activities.BloodPressureActivity;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The blood pressure screens. Branches they share with the glucose screens are covered there.
 */
@RunWith(RobolectricTestRunner.class)
public class PressureJobsTest {

    @Test
    public void todayShowsTodaysSystolicAndDiastolicOnly() {
        // One second before midnight falls on the previous day, so only the reading stamped at
        // midnight counts as today's.
        insert(180, 110, midnight() - 1);
        insert(120, 81, midnight());

        Activity today = AppHost.open(BloodPressureActivity.class);

        assertEquals("120/81", shown(today));
        assertEquals(100, ((SeekBar) today.findViewById(R.id.seekbarPrePressure)).getProgress());
        BarData chart = ((BarChart) today.findViewById(R.id.barChart)).getData();
        // The first data set holds systolic and the second diastolic. Each has one entry, because
        // yesterday's reading is left out.
        assertEquals("120.0 81.0", chart.getDataSetByIndex(0).getEntryForIndex(0).getY() + " "
                + chart.getDataSetByIndex(1).getEntryForIndex(0).getY());
        assertEquals(1, chart.getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void saveThenUpdateKeepSystolicAndDiastolicInTheirColumns() {
        Activity today = AppHost.open(BloodPressureActivity.class);
        // With no reading today, the record screen opens for a new entry.
        click(today, R.id.btnEnterPressure);
        Activity record = AppHost.follow(today);
        ((SeekBar) record.findViewById(R.id.seekbarSystolic)).setProgress(130);
        ((SeekBar) record.findViewById(R.id.seekbarDiastolic)).setProgress(85);
        click(record, R.id.btnSavePressure);
        // Saving finishes the record screen asynchronously, so the test waits for it.
        AppHost.waitUntil(record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertEquals("[130/85]", rows());
        // Delivers the record screen's result to today, and settle lets today reload before its
        // labels are read.
        AppHost.returnResult(today, record);
        AppHost.settle();
        assertEquals("130/85", shown(today));

        // Today's reading now opens for editing; the DAO takes diastolic before systolic.
        click(today, R.id.btnEnterPressure);
        record = AppHost.follow(today);
        // The update button is shown because a reading for today now exists.
        assertEquals(View.VISIBLE, record.findViewById(R.id.btnUpdatePressure).getVisibility());
        ((SeekBar) record.findViewById(R.id.seekbarSystolic)).setProgress(125);
        ((SeekBar) record.findViewById(R.id.seekbarDiastolic)).setProgress(75);
        click(record, R.id.btnUpdatePressure);
        AppHost.waitUntil(record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        // Still a single row, so the update changed the reading instead of adding one, and the
        // values stayed in their own columns.
        assertEquals("[125/75]", rows());
    }

    @Test
    public void everyReadingOfTodayIsChartedAndOneWithAZeroOpensForUpdate() {
        insert(120, 81, midnight());
        // A diastolic of 0 makes this reading the one opened for update, with the save button
        // hidden.
        insert(130, 0, now());
        Activity today = AppHost.open(BloodPressureActivity.class);
        assertEquals(2, ((BarChart) today.findViewById(R.id.barChart)).getData().getDataSetByIndex(0).getEntryCount());
        // AppHost checks that the chart draws both of today's bars.
        AppHost.assertAllBarsShown(today);

        click(today, R.id.btnEnterPressure);
        Activity record = AppHost.follow(today);
        assertEquals(View.GONE, record.findViewById(R.id.btnSavePressure).getVisibility());
        ((SeekBar) record.findViewById(R.id.seekbarDiastolic)).setProgress(85);
        click(record, R.id.btnUpdatePressure);
        AppHost.waitUntil(record::isFinishing);
        // The first reading is untouched, and only the zero diastolic was replaced.
        assertEquals("[120/81, 130/85]", rows());
    }

    @Test
    public void historyListsReadingsOpensPressureGraphAndDeletesOneOrAll() {
        insert(120, 80, now());
        insert(130, 85, now());
        insert(140, 90, now());
        Activity history = AppHost.openHistory(BloodPressureActivity.class);
        RecyclerView list = history.findViewById(R.id.rvPressureList);
        // Rows come out in insertion order, so 120/80 is first.
        assertEquals("120/80", row(list, 0));
        assertEquals(3, list.getAdapter().getItemCount());

        // The graph icon starts the statistics screen, marked as coming from pressure.
        click(history, R.id.ivGraphGlucoseCustom);
        Intent graph = shadowOf(history).getNextStartedActivity();
        assertEquals("FROM_PRESSURE_ACTIVITY", graph.getStringExtra("PASS_INTENT_FOR_STASTIC"));

        // Deletes the middle row, and confirm answers the dialog that asks first.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDeletePressure).performClick();
        confirm();
        // A single delete closes history with a result intent instead of refreshing it in place.
        AppHost.waitUntil(history::isFinishing);
        assertEquals(111, shadowOf(history).getResultIntent().getIntExtra("flag", 0));
        assertEquals("[120/80, 140/90]", rows());

        // Reopened, because the earlier history screen finished.
        history = AppHost.openHistory(BloodPressureActivity.class);
        click(history, R.id.ivDeleteAll);
        confirm();
        AppHost.settle();
        assertEquals("[]", rows());
        // Once every row is deleted, the empty view is shown.
        assertEquals(View.VISIBLE, history.findViewById(R.id.llEmptyViewMain).getVisibility());
    }

    /**
     * Joins today's systolic and diastolic labels in the same form rows uses, for direct
     * comparison.
     */
    private static String shown(Activity today) {
        return ((TextView) today.findViewById(R.id.tvdataPreSystolic)).getText() + "/"
                + ((TextView) today.findViewById(R.id.tvdataPostDiastolic)).getText();
    }

    /**
     * Reads one list row's two values. The row must already be laid out for its view holder to
     * exist.
     */
    private static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tvDataSystolic)).getText() + "/"
                + ((TextView) item.findViewById(R.id.tvDataDiastolic)).getText();
    }

    private static long now() {
        // Milliseconds divided by 1000 give seconds, the unit the stored dates are compared in
        // here.
        return System.currentTimeMillis() / 1000;
    }

    private static void insert(int systolic, int diastolic, long date) {
        Pressure pressure = new Pressure();
        pressure.setSystolic(systolic);
        pressure.setDiastolic(diastolic);
        pressure.setDate(date);
        // The DAO helper takes a function with a result, so an insert returns null.
        dao(d -> {
            d.insertPressure(pressure);
            return null;
        });
    }

    /**
     * Lists every stored reading through getAllPressure, so the check reflects the table and not
     * the screen.
     */
    private static String rows() {
        List<String> rows = new ArrayList<>();
        for (Pressure p : dao(TaskDao::getAllPressure)) {
            rows.add(p.getSystolic() + "/" + p.getDiastolic());
        }
        return rows.toString();
    }
}
