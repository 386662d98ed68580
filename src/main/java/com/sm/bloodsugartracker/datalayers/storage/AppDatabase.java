package com.sm.bloodsugartracker.datalayers.storage;

import androidx.room.RoomDatabase;

import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;

/**
 * Room generates AppDatabase_Impl, which supplies taskDao.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract TaskDao taskDao();
}
