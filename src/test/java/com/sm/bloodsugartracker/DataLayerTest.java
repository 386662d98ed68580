/*
 * Tests of TaskDao's rules for its three tables of glucose tasks, pressures and heart records.
 * Date ranges include both ends and nothing outside, an update by id changes only that row and
 * also rewrites its date, each heart group update touches only its own rate and age, and delete by
 * id and delete all stay within their own table. Every DAO call runs inside AppHost.dao, whose
 * lambda result is what the assertions read. The task, pressure and heart builders make rows, and
 * text, heartText and counts turn results into strings so a whole row is compared at once.
 */
package com.sm.bloodsugartracker;

import static com.sm.bloodsugartracker.AppHost.dao;
import static org.junit.Assert.assertEquals;

import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.databaseclient.DatabaseClient;
import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The storage rules the screens rest on, through DatabaseClient and the DAO as the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * END - START is 86,399, one second short of a day; the tests depend only on these two bounds
     * and the seconds just beyond them.
     */
    private static final long START = 1_000_000L;
    private static final long END = 1_086_399L;

    @Test
    public void rangeQueriesIncludeBothBoundariesAndNothingOutside() {
        // Each table gets a row just before START, on START, on END and just after END; values 100
        // to 103 follow that order.
        long[] dates = {START - 1, START, END, END + 1};
        for (int i = 0; i < dates.length; i++) {
            final long date = dates[i];
            final int value = 100 + i;
            dao(d -> {
                d.insert(task(value, value, date));
                d.insertPressure(pressure(value, value, date));
                d.insert(heart(value, value, value, date));
                return null;
            });
        }
        // Only the two boundary dates may come back, and in this order.
        List<Long> inside = List.of(START, END);
        // The today screens call (end, start), the statistics calls (start, end).
        assertEquals(inside, dao(d -> dates(d.getCurrentData(END, START), Task::getDate)));
        assertEquals(inside, dao(d -> dates(d.getLastWeekSugar(START, END), Task::getDate)));
        assertEquals(inside, dao(d -> dates(d.getPressureCurrentData(END, START), Pressure::getDate)));
        assertEquals(inside, dao(d -> dates(d.getLastWeek(START, END), Pressure::getDate)));
        assertEquals(inside, dao(d -> dates(d.getCurrentDataHeart(END, START), Heart::getDate)));
        assertEquals(inside, dao(d -> dates(d.getLastWeekHeart(START, END), Heart::getDate)));
    }

    @Test
    public void updateByIdChangesOnlyThatRowIncludingItsDate() {
        dao(d -> {
            d.insert(task(90, 130, START));
            d.insert(task(95, 140, START));
            d.insertPressure(pressure(120, 80, START));
            d.insertPressure(pressure(125, 85, START));
            return null;
        });
        // Index 1 is the second row of the table, the one expected to change below, so getAll's
        // order must be the same across these calls.
        int taskId = dao(d -> d.getAll().get(1).getId());
        int pressureId = dao(d -> d.getAllPressure().get(1).getId());
        dao(d -> {
            // updateGlucose takes pre, post, id and the new date: here 100/150 at END.
            d.updateGlucose(100, 150, taskId, END);
            d.updatePressure(70, 110, pressureId, END);
            return null;
        });

        List<Task> tasks = dao(TaskDao::getAll);
        // The first row keeps both its values and START, so only the matching id changed.
        assertEquals("90/130@" + START, text(tasks.get(0)));
        assertEquals("100/150@" + END, text(tasks.get(1)));
        // updatePressure takes diastolic first.
        List<Pressure> pressures = dao(TaskDao::getAllPressure);
        assertEquals("120/80@" + START, text(pressures.get(0)));
        // Passing (70, 110) is stored as systolic 110 and diastolic 70.
        assertEquals("110/70@" + END, text(pressures.get(1)));
    }

    @Test
    public void heartGroupUpdateLeavesTheOtherGroupsUnchanged() {
        dao(d -> {
            d.insert(heart(70, 80, 90, START));
            return null;
        });
        int id = dao(d -> d.getAllHeartData().get(0).getId());

        dao(d -> {
            // Each group update passes rate, age, id and a new date; only that group's pair and
            // the row's date change, starting from ages 30, 40 and 10 set by heart().
            d.updateHeartFemale(71, 31, id, START + 1);
            return null;
        });
        // Female goes from 70/30 to 71/31, while male 80/40 and child 90/10 stay as inserted.
        assertEquals("f71/31 m80/40 c90/10@" + (START + 1), heartText(dao(d -> d.getAllHeartData().get(0))));
        dao(d -> {
            d.updateHeartMale(81, 41, id, START + 2);
            return null;
        });
        assertEquals("f71/31 m81/41 c90/10@" + (START + 2), heartText(dao(d -> d.getAllHeartData().get(0))));
        dao(d -> {
            d.updateHeartChild(91, 11, id, START + 3);
            return null;
        });
        assertEquals("f71/31 m81/41 c91/11@" + (START + 3), heartText(dao(d -> d.getAllHeartData().get(0))));
    }

    @Test
    public void deleteOneAndDeleteAllActOnTheirOwnTableOnly() {
        dao(d -> {
            // Two rows per table, the second one higher by one in its first value, so after the
            // first row is deleted the survivor shows 91, 121 and 71.
            for (int i = 0; i < 2; i++) {
                d.insert(task(90 + i, 130, START));
                d.insertPressure(pressure(120 + i, 80, START));
                d.insert(heart(70 + i, 0, 0, START));
            }
            return null;
        });
        dao(d -> {
            // Each delete takes the id of the first row of its own table.
            d.deleteByIdGlucose(d.getAll().get(0).getId());
            d.deleteByIdPressure(d.getAllPressure().get(0).getId());
            d.deleteByIdHeart(d.getAllHeartData().get(0).getId());
            return null;
        });
        assertEquals(91, (int) dao(d -> d.getAll().get(0).getPremealno()));
        assertEquals(121, (int) dao(d -> d.getAllPressure().get(0).getSystolic()));
        assertEquals(71, (int) dao(d -> d.getAllHeartData().get(0).getFemale()));
        assertEquals("1 1 1", counts());

        dao(d -> {
            // Each delete all must empty only its own table; counts gives glucose, pressure and
            // heart sizes in that order.
            d.deleteALLGlucose();
            return null;
        });
        assertEquals("0 1 1", counts());
        dao(d -> {
            d.deleteALLPressure();
            return null;
        });
        assertEquals("0 0 1", counts());
        dao(d -> {
            d.deleteALLHeart();
            return null;
        });
        assertEquals("0 0 0", counts());
    }

    private static String counts() {
        // One DAO call returns all three sizes as a single string such as "1 1 1".
        return dao(d -> d.getAll().size() + " " + d.getAllPressure().size() + " " + d.getAllHeartData().size());
    }

    private static Task task(int pre, int post, long date) {
        Task task = new Task();
        task.setPremealno(pre);
        task.setPostmealno(post);
        task.setDate(date);
        return task;
    }

    private static Pressure pressure(int systolic, int diastolic, long date) {
        Pressure pressure = new Pressure();
        pressure.setSystolic(systolic);
        pressure.setDiastolic(diastolic);
        pressure.setDate(date);
        return pressure;
    }

    /** Female, male and child rates with ages 30, 40 and 10. */
    private static Heart heart(int female, int male, int child, long date) {
        Heart heart = new Heart();
        heart.setFemale(female);
        heart.setFemaleage(30);
        heart.setMale(male);
        heart.setMaleage(40);
        heart.setChild(child);
        heart.setChildage(10);
        heart.setDate(date);
        return heart;
    }

    private static String text(Task t) {
        return t.getPremealno() + "/" + t.getPostmealno() + "@" + t.getDate();
    }

    private static String text(Pressure p) {
        return p.getSystolic() + "/" + p.getDiastolic() + "@" + p.getDate();
    }

    private static String heartText(Heart h) {
        return "f" + h.getFemale() + "/" + h.getFemaleage() + " m" + h.getMale() + "/" + h.getMaleage()
                + " c" + h.getChild() + "/" + h.getChildage() + "@" + h.getDate();
    }

    /**
     * Maps each entity to its date in list order, so a range result compares with a plain list of
     * longs.
     */
    private static <E> List<Long> dates(List<E> list, Function<E, Long> date) {
        List<Long> dates = new ArrayList<>();
        for (E e : list) {
            dates.add(date.apply(e));
        }
        return dates;
    }
}
