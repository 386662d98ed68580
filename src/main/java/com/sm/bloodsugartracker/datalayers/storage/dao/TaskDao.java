package com.sm.bloodsugartracker.datalayers.storage.dao;

import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import java.util.List;

/**
 * Storage operations for glucose (Task), Heart and Pressure records. Update and delete calls take
 * the record's id. The history adapters read every stored date as seconds.
 */
public interface TaskDao {

    List<Task> getAll();

    List<Task> getCurrentData(long day , long date);

    void getUpdate(int premealno, int postmealno, int id, long today);

    List<Task> getLastWeekSugar(long start, long end);

    void insert(Task task);

    void update(Task task);

    List<Heart> getAllHeartData();

    List<Heart> getCurrentDataHeart(long day , long date);

    void insert(Heart heart);

    void update(Heart heart);

    void getUpdateHaert(int favfemale , int ageFemale , int id ,long time);

    void getUpdateHaertMale(int male , int maleage, int id ,long time);

    void getUpdateHaertChild(int child , int childage , int id ,long time);

    void delteByidGlucose(int id);

    void deleteALLGlucose();

    void delteByidHeart(int id);

    void deleteALLHeart();

    List<Heart> getLastWeekHeart(long start, long end);

    List<Pressure> getAllPressure();

    List<Pressure> getPressureCurrentData(long day, long date);

    List<Pressure> getLastWeek(long start, long end);

    void getUpdatePressure(int diastolic, int systolic, int id, long date);

    void insertPressure(Pressure pressure);

    void delteByidPressure(int id);

    void deleteALLPressure();
}
