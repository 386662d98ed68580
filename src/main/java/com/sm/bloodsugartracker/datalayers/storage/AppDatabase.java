package com.sm.bloodsugartracker.datalayers.storage;

import androidx.room.RoomDatabase;

import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;

/**
 * AppDatabase_Impl, which Room's database builder finds by that name, supplies taskDao.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract TaskDao taskDao();
}
