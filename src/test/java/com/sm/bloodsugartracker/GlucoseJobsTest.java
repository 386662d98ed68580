/*
 * Robolectric tests of the blood glucose screens: the today view of BloodGlucoseActivity, the
 * record screen it opens with btnEnter, and the history list. Rows are written straight through
 * the DAO with insert, dated in epoch seconds around AppHost.midnight, so yesterday's last second
 * and today's first second fall on opposite sides of the day. The tests drive clicks and seek
 * bars, then check both the stored rows and what the screens show. A record screen's result is
 * handed back to today with AppHost.returnResult, after which the today view must show the new
 * data.
 */
package com.sm.bloodsugartracker;

import static com.sm.bloodsugartracker.AppHost.click;
import static com.sm.bloodsugartracker.AppHost.confirm;
import static com.sm.bloodsugartracker.AppHost.dao;
import static com.sm.bloodsugartracker.AppHost.midnight;
import static com.sm.bloodsugartracker.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.sm.bloodsugartracker.activities.AllStatisticsActivity;
import com.sm.bloodsugartracker.activities.BloodGlucoseActivity;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The glucose screens: today's readings, recording one and the history list.
 */
@RunWith(RobolectricTestRunner.class)
public class GlucoseJobsTest {

    @Test
    public void todayShowsTodaysReadingsFromMidnightOnAndNotYesterdays() {
        // Yesterday's last second holds high values that would show up if it were counted.
        insert(200, 300, midnight() - 1);
        insert(80, 120, midnight());
        insert(95, 140, now());

        Activity today = AppHost.open(BloodGlucoseActivity.class);

        // The last of today's rows is shown, the seek bar holds its truncated average.
        assertEquals("95/140", shown(today));
        // The last row is 95/140, and (95 + 140) / 2 = 117.5, which the seek bar holds as 117.
        assertEquals(117, seek(today, R.id.sbHeart).getProgress());
        BarData chart = ((BarChart) today.findViewById(R.id.barChart)).getData();
        // Only the two rows from midnight on are charted, with set 0 holding the pre values and
        // set 1 the post values.
        assertEquals("[80.0, 95.0] [120.0, 140.0]", values(chart, 0) + " " + values(chart, 1));
        AppHost.assertAllBarsShown(today);
    }

    @Test
    public void saveOnAnEmptyDayInsertsTheSeekBarValues() {
        insert(200, 300, midnight() - 1);
        Activity today = AppHost.open(BloodGlucoseActivity.class);
        // Yesterday's row does not count, so the day shows 0/0 and the seek bar sits at 0.
        assertEquals("0/0", shown(today));
        assertEquals(0, seek(today, R.id.sbHeart).getProgress());

        click(today, R.id.btnEnter);
        Activity record = AppHost.follow(today);
        // With no reading today the record screen is in save mode, and Update is hidden.
        assertEquals(View.GONE, record.findViewById(R.id.btnUpdate).getVisibility());
        seek(record, R.id.sbHeart).setProgress(100);
        seek(record, R.id.seekbarPost).setProgress(150);
        // before and the later now() bracket the stored date, which is in seconds like now().
        long before = now();
        click(record, R.id.btnSave);
        AppHost.waitUntil(record::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        List<Task> rows = dao(TaskDao::getAll);
        // The new row follows yesterday's, which stays at index 0.
        assertEquals(2, rows.size());
        assertEquals("100/150", rows.get(1).getPremealno() + "/" + rows.get(1).getPostmealno());
        assertTrue(rows.get(1).getDate() >= before && rows.get(1).getDate() <= now());
        // The record screen's result is delivered to today by hand; once settled, today must show
        // the new reading.
        AppHost.returnResult(today, record);
        AppHost.settle();
        assertEquals("100/150", shown(today));
    }

    @Test
    public void todaysReadingOpensForEditCancelKeepsItUpdateOverwritesOnlyIt() {
        insert(200, 300, midnight() - 1);
        // Halfway between midnight and now lies inside today and before any later now().
        insert(95, 140, (midnight() + now()) / 2);
        // A snapshot of id, values and date for every row, to prove that cancel writes nothing.
        List<String> stored = rows();
        Activity today = AppHost.open(BloodGlucoseActivity.class);

        click(today, R.id.btnEnter);
        Activity record = AppHost.follow(today);
        // With a reading today the record screen opens in edit mode: Save is hidden and the seek
        // bars start at 95 and 140.
        assertEquals(View.GONE, record.findViewById(R.id.btnSave).getVisibility());
        assertEquals(95, seek(record, R.id.sbHeart).getProgress());
        assertEquals(140, seek(record, R.id.seekbarPost).getProgress());
        // The change to 10 must be dropped by cancel, which gives RESULT_CANCELED and leaves the
        // rows as in the snapshot.
        seek(record, R.id.sbHeart).setProgress(10);
        click(record, R.id.btnCancel);
        assertTrue(record.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(record).getResultCode());
        AppHost.settle();
        assertEquals(stored, rows());

        click(today, R.id.btnEnter);
        record = AppHost.follow(today);
        seek(record, R.id.sbHeart).setProgress(110);
        seek(record, R.id.seekbarPost).setProgress(160);
        long before = now();
        click(record, R.id.btnUpdate);
        AppHost.waitUntil(record::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        List<Task> tasks = dao(TaskDao::getAll);
        // Yesterday's row, including its id and date, is unchanged; today's row takes 110/160 and
        // a date at least as late as before.
        assertEquals(stored.get(0), rows().get(0));
        assertEquals("110/160", tasks.get(1).getPremealno() + "/" + tasks.get(1).getPostmealno());
        assertTrue(tasks.get(1).getDate() >= before);
    }

    @Test
    public void todaysReadingWithAZeroValueOpensForUpdateNotForANewRow() {
        // A pre value of 0 still counts as today's reading, so Update, not Save, is offered and no
        // second row is added.
        insert(0, 140, now());
        Activity today = AppHost.open(BloodGlucoseActivity.class);

        click(today, R.id.btnEnter);
        Activity record = AppHost.follow(today);
        assertEquals(View.GONE, record.findViewById(R.id.btnSave).getVisibility());
        assertEquals(140, seek(record, R.id.seekbarPost).getProgress());
        seek(record, R.id.sbHeart).setProgress(90);
        click(record, R.id.btnUpdate);
        AppHost.waitUntil(record::isFinishing);

        List<Task> tasks = dao(TaskDao::getAll);
        assertEquals(1, tasks.size());
        assertEquals("90/140", tasks.get(0).getPremealno() + "/" + tasks.get(0).getPostmealno());
    }

    @Test
    public void historyListsReadingsOpensGraphAndDeletesTheConfirmedRow() {
        insert(90, 130, midnight() - 1);
        insert(95, 140, now());
        Activity history = AppHost.openHistory(BloodGlucoseActivity.class);
        RecyclerView list = history.findViewById(R.id.rvGlucoseList);
        // Yesterday's row is listed first, then today's.
        assertEquals("90/130 95/140", row(list, 0) + " " + row(list, 1));

        click(history, R.id.ivGraphGlucoseCustom);
        Intent graph = shadowOf(history).getNextStartedActivity();
        assertEquals(AllStatisticsActivity.class.getName(), graph.getComponent().getClassName());
        // From the glucose history, the statistics screen gets FROM_GLUCOSE_ACTIVITY.
        assertEquals("FROM_GLUCOSE_ACTIVITY", graph.getStringExtra("PASS_INTENT_FOR_STASTIC"));

        // Deleting the first row (90/130) and confirming must finish the history with RESULT_OK
        // and flag 123, leaving only the 95 row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        confirm();
        AppHost.waitUntil(history::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals(123, shadowOf(history).getResultIntent().getIntExtra("flag", 0));
        List<Task> left = dao(TaskDao::getAll);
        assertEquals(1, left.size());
        assertEquals(95, left.get(0).getPremealno());
    }

    @Test
    public void deleteAllEmptiesTheTableThenShowsTheEmptyStateWithoutAsking() {
        insert(90, 130, now());
        insert(95, 140, now());
        Activity history = AppHost.openHistory(BloodGlucoseActivity.class);

        click(history, R.id.ivDeleteAll);
        confirm();
        AppHost.settle();
        assertEquals(0, dao(TaskDao::getAll).size());
        assertEmptyState(history);

        // Counting shown dialogs before the second delete all proves that an empty table opens no
        // confirm dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(history, R.id.ivDeleteAll);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEmptyState(history);
    }

    private static void assertEmptyState(Activity history) {
        assertEquals(View.VISIBLE, history.findViewById(R.id.llEmptyViewMain).getVisibility());
        assertEquals(history.getString(R.string.empty), text(history, R.id.tvEmptyTitle));
        assertEquals(history.getString(R.string.empty_msg), text(history, R.id.tvEmptyDescription));
    }

    private static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tvDataPre)).getText() + "/"
                + ((TextView) item.findViewById(R.id.tvDataPost)).getText();
    }

    private static SeekBar seek(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String shown(Activity today) {
        return text(today, R.id.tvdataPreGlucose) + "/" + text(today, R.id.tvdataPostGlucose);
    }

    /**
     * Reads the y value of each entry of one data set as a list string, such as [80.0, 95.0].
     */
    private static String values(BarData data, int set) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < data.getDataSetByIndex(set).getEntryCount(); i++) {
            values.add(data.getDataSetByIndex(set).getEntryForIndex(i).getY());
        }
        return values.toString();
    }

    private static long now() {
        // Seconds since the epoch, the same unit as midnight() and the stored Task dates.
        return System.currentTimeMillis() / 1000;
    }

    private static void insert(int pre, int post, long date) {
        Task task = new Task();
        task.setPremealno(pre);
        task.setPostmealno(post);
        task.setDate(date);
        dao(d -> {
            d.insert(task);
            return null;
        });
    }

    /**
     * Id, values and date of every row, so any change to a row makes the lists differ.
     */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Task t : dao(TaskDao::getAll)) {
            rows.add(t.getId() + ":" + t.getPremealno() + "/" + t.getPostmealno() + "@" + t.getDate());
        }
        return rows;
    }
}
