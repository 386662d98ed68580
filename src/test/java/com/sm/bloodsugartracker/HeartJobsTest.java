/*
 * Robolectric tests of the heart rate screens: HeartRateActivity shows today's values for the
 * group picked by its radio buttons, opens a record screen whose result picks the group, and
 * HeartHistoryActivity lists and deletes rows. Each Heart row holds a rate and an age for each of
 * the female, male and child groups, plus a date in epoch seconds. insert writes a row through the
 * DAO inside AppHost.offMain, and stored reads the rows back the same way. Checks on shown values
 * wait with AppHost.waitUntil rather than reading them at once.
 */
package com.sm.bloodsugartracker;

import static com.sm.bloodsugartracker.AppHost.click;
import static com.sm.bloodsugartracker.AppHost.confirm;
import static com.sm.bloodsugartracker.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.sm.bloodsugartracker.activities.AllStatisticsActivity;
import com.sm.bloodsugartracker.activities.HeartHistoryActivity;
import com.sm.bloodsugartracker.activities.HeartRateActivity;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Today's heart rate per group, recording it, and the heart history.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartJobsTest {

    @Test
    public void todayShowsTheCheckedGroupsReading() {
        long startOfToday = AppHost.midnight();
        // Today's first second counts as today; yesterday's last one does not.
        insert(startOfToday, 80, 30, 0, 0, 100, 5);
        // Yesterday's row has only a male reading, so the male view would show 70 if that row were
        // counted.
        insert(startOfToday - 1, 0, 0, 70, 40, 0, 0);

        Activity screen = AppHost.start(intent(HeartRateActivity.class));
        // Child is checked on opening.
        assertReading(screen, "100", "5");
        click(screen, R.id.rbFemale);
        assertReading(screen, "80", "30");
        click(screen, R.id.rbMale);
        // Today's row has male 0, so picking male brings up the empty view.
        AppHost.waitUntil(() -> screen.findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE);

        BarData bars = ((BarChart) screen.findViewById(R.id.barChart)).getBarData();
        // The chart keeps three sets, one per group, whatever group is checked: female 80 and
        // child 100 from today's row.
        assertEquals(3, bars.getDataSetCount());
        assertEquals("Female", bars.getDataSetByIndex(0).getLabel());
        assertEquals("Male", bars.getDataSetByIndex(1).getLabel());
        assertEquals("Child", bars.getDataSetByIndex(2).getLabel());
        assertEquals(80f, bars.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(100f, bars.getDataSetByIndex(2).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void aLaterRecordOfTodayWithTheGroupsRateHidesTheEmptyViewAndEveryRecordIsCharted() {
        // Two rows of today, one second apart: the first has only male values, the later one only
        // female values.
        insert(AppHost.midnight(), 0, 0, 70, 40, 0, 0);
        insert(AppHost.midnight() + 1, 80, 30, 0, 0, 0, 0);

        Activity screen = AppHost.start(intent(HeartRateActivity.class));
        click(screen, R.id.rbFemale);
        // Female shows 80/30 from the later row, since the earlier row has female 0.
        assertReading(screen, "80", "30");
        AppHost.assertAllBarsShown(screen);
    }

    @Test
    public void recordingSavesTodaysRowPerGroupAndReturnsTheGroup() {
        Activity heart = AppHost.start(intent(HeartRateActivity.class));
        click(heart, R.id.rbFemale);

        click(heart, R.id.btnEnterHeart);
        // Female is sent to the record screen as id 1; the later male update returns 2.
        assertEquals(1, shadowOf(heart).peekNextStartedActivityForResult().intent.getIntExtra("id", 0));
        Activity record = AppHost.follow(heart);
        assertTrue(((RadioButton) record.findViewById(R.id.rbFemale)).isChecked());
        // An empty age is refused and nothing is stored.
        click(record, R.id.btnSave);
        assertEquals(record.getString(R.string.enter_age), ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
        assertFalse(record.isFinishing());

        ((SeekBar) record.findViewById(R.id.sbHeart)).setProgress(77);
        ((EditText) record.findViewById(R.id.edtYear)).setText("42");
        click(record, R.id.btnSave);
        AppHost.waitUntil(record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        AppHost.returnResult(heart, record);
        // After the result is back, the today view shows the saved 77 and age 42.
        AppHost.waitUntil(() -> "77".equals(text(heart, R.id.tvHeartRate)));
        assertEquals("42", text(heart, R.id.tvAgeNo));

        // A second group, chosen on the record screen, goes into the same row of today.
        click(heart, R.id.btnEnterHeart);
        Activity second = AppHost.follow(heart);
        // The wait for Update comes before male is picked, so the record screen is in update mode
        // for today's row first.
        AppHost.waitUntil(() -> second.findViewById(R.id.btnUpdate).getVisibility() == View.VISIBLE);
        click(second, R.id.rbMale);
        ((SeekBar) second.findViewById(R.id.sbHeartMale)).setProgress(66);
        ((EditText) second.findViewById(R.id.edtYearMale)).setText("35");
        click(second, R.id.btnUpdate);
        AppHost.waitUntil(second::isFinishing);
        assertEquals(2, shadowOf(second).getResultIntent().getIntExtra("id", 0));

        List<Heart> rows = stored();
        // Both groups share one row: female 77/42 from the save and male 66/35 from the update.
        assertEquals(1, rows.size());
        assertEquals(77, rows.get(0).getFemale());
        assertEquals(42, rows.get(0).getFemaleage());
        assertEquals(66, rows.get(0).getMale());
        assertEquals(35, rows.get(0).getMaleage());

        AppHost.returnResult(heart, second);
        // The returned id 2 must switch the today view to male.
        assertTrue(((RadioButton) heart.findViewById(R.id.rbMale)).isChecked());
        AppHost.waitUntil(() -> "66".equals(text(heart, R.id.tvHeartRate)));
        assertEquals("35", text(heart, R.id.tvAgeNo));
    }

    @Test
    public void historyDeletesOneOrAllAfterConfirming() {
        long now = System.currentTimeMillis() / 1000;
        // Two rows a day apart; the older one (81) is first in the list and is the one deleted, so
        // 82 remains.
        insert(now - 86400, 81, 31, 0, 0, 0, 0);
        insert(now, 82, 32, 0, 0, 0, 0);

        Activity history = AppHost.start(intent(HeartHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.rvHeartList);
        // The list is checked only once its adapter holds both rows.
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDeleteHeart).performClick();
        confirm();
        AppHost.waitUntil(history::isFinishing);
        List<Heart> left = stored();
        assertEquals(1, left.size());
        assertEquals(82, left.get(0).getFemale());

        // A fresh history screen, since the first one finished after the single delete.
        Activity again = AppHost.start(intent(HeartHistoryActivity.class));
        RecyclerView rows = again.findViewById(R.id.rvHeartList);
        AppHost.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        click(again, R.id.ivDeleteAll);
        confirm();
        AppHost.waitUntil(() -> again.findViewById(R.id.llEmptyViewMain).getVisibility() == View.VISIBLE);
        assertTrue(stored().isEmpty());
        // In the empty state the list itself is hidden.
        assertEquals(View.GONE, rows.getVisibility());

        click(again, R.id.ivGraphGlucoseCustom);
        Intent graph = shadowOf(again).getNextStartedActivity();
        assertEquals(AllStatisticsActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals("FROM_HEART_ACTIVITY", graph.getStringExtra("PASS_INTENT_FOR_STASTIC"));
    }

    @Test
    public void aRecycledHistoryRowHidesTheGroupsItsNewEntryHasNot() {
        long now = System.currentTimeMillis() / 1000;
        insert(now - 86400, 81, 31, 0, 0, 0, 0);
        // Row 0 has only female values and row 1 only male, so rlOne and rlTwo show which groups a
        // bound row displays.
        insert(now, 0, 0, 70, 40, 0, 0);

        RecyclerView list = AppHost.openHistory(HeartRateActivity.class).findViewById(R.id.rvHeartList);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rlOne).getVisibility());
        // As RecyclerView does with a row that scrolled away, the row is bound to the other entry.
        list.getAdapter().bindViewHolder(row, 1);
        // Binding the male-only entry must hide the female block made visible by the first bind,
        // and show the male one.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rlOne).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rlTwo).getVisibility());
    }

    private static void assertReading(Activity screen, String rate, String age) {
        // The rate is waited for, so the age and empty view are read only after the screen shows
        // the expected reading.
        AppHost.waitUntil(() -> rate.equals(text(screen, R.id.tvHeartRate)));
        assertEquals(age, text(screen, R.id.tvAgeNo));
        assertEquals(View.GONE, screen.findViewById(R.id.rlEmpty).getVisibility());
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Writes one row with all three groups' rate and age, running the DAO call off the main
     * thread.
     */
    private static void insert(long date, int female, int femaleAge, int male, int maleAge, int child, int childAge) {
        Heart heart = new Heart();
        heart.setDate(date);
        heart.setFemale(female);
        heart.setFemaleage(femaleAge);
        heart.setMale(male);
        heart.setMaleage(maleAge);
        heart.setChild(child);
        heart.setChildage(childAge);
        AppHost.offMain(() -> {
            dao().insert(heart);
            return null;
        });
    }

    private static List<Heart> stored() {
        return AppHost.offMain(() -> dao().getAllHeartData());
    }

    private static TaskDao dao() {
        // Used only inside AppHost.offMain, where insert and stored make their DAO calls.
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().taskDao();
    }
}
