/*
 * Builds the Room database once, on the first getInstance call, and gives that same client to
 * every later caller. All DAO access therefore shares one database object.
 */
package com.sm.bloodsugartracker.datalayers.storage.databaseclient;

import android.content.Context;

import androidx.room.Room;

import com.sm.bloodsugartracker.datalayers.storage.AppDatabase;

/**
 * Holds the app's one Room database. The screens reach the DAO through
 * getInstance(context).getAppDatabase().taskDao(), off the main thread.
 */
public class DatabaseClient {

    private static final String DATABASE_NAME = "BloodSugarTracker";

    private static DatabaseClient instance;

    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build a database.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so a caller passing an activity does not leave that
            // activity held for the process's lifetime.
            instance = new DatabaseClient(context.getApplicationContext());
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
