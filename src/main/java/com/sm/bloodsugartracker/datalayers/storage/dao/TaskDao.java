/*
 * Declares the storage operations for three record types: glucose Task entries, Heart entries and
 * Pressure entries. Each type has fetch-all, date-range queries, inserts, updates, delete by id
 * and delete all.
 */
package com.sm.bloodsugartracker.datalayers.storage.dao;

import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import java.util.List;

public interface TaskDao {

    List<Task> getAll();

    /**
     * The current-data queries take the end bound first and the start bound second. The last-week
     * queries take start first, so swapping the arguments at a call site reverses the range.
     */
    List<Task> getCurrentData(long end , long start);

    void updateGlucose(int premealno, int postmealno, int id, long date);

    List<Task> getLastWeekSugar(long start, long end);

    void insert(Task task);

    void update(Task task);

    List<Heart> getAllHeartData();

    List<Heart> getCurrentDataHeart(long end , long start);

    void insert(Heart heart);

    void update(Heart heart);

    /**
     * Each per-group heart update takes the group's rate, then its age, then the record id, then
     * the time.
     */
    void updateHeartFemale(int female , int ageFemale , int id ,long time);

    void updateHeartMale(int male , int maleage, int id ,long time);

    void updateHeartChild(int child , int childage , int id ,long time);

    void deleteByIdGlucose(int id);

    void deleteALLGlucose();

    void deleteByIdHeart(int id);

    void deleteALLHeart();

    List<Heart> getLastWeekHeart(long start, long end);

    List<Pressure> getAllPressure();

    List<Pressure> getPressureCurrentData(long end, long start);

    List<Pressure> getLastWeek(long start, long end);

    /**
     * Diastolic comes before systolic here, the reverse of the order the pressure row displays
     * them.
     */
    void updatePressure(int diastolic, int systolic, int id, long date);

    void insertPressure(Pressure pressure);

    void deleteByIdPressure(int id);

    void deleteALLPressure();
}
