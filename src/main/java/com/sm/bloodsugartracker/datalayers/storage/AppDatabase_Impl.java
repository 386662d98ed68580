/*
 * Room database implementation at schema version 1 with the tables bloodGlucose, bloodPressure and
 * heart. createOpenHelper wraps a delegate that creates, drops and validates those tables, and
 * hands it to the configured helper factory. On open, Room compares the identity hash stored in
 * room_master_table with the expected one to detect schema mismatches. taskDao lazily builds one
 * shared DAO, and clearAllTables empties every table in a single transaction.
 */
package com.sm.bloodsugartracker.datalayers.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao;
import com.sm.bloodsugartracker.datalayers.storage.dao.TaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the double-checked locking in taskDao publishes a fully constructed DAO to other
  // threads.
  private volatile TaskDao _taskDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tables named here can be observed; a table added to the schema but left out would never
    // trigger invalidation of queries that read it.
    return new InvalidationTracker(this, "bloodGlucose","bloodPressure","heart");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries were allowed when the database
    // was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bloodGlucose`");
      _db.execSQL("DELETE FROM `bloodPressure`");
      _db.execSQL("DELETE FROM `heart`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure; the full checkpoint writes the write-ahead log back into the
      // main file before space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, and an outer transaction may still be open
      // after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two hashes at the end are the current identity hash and a
    // legacy hash that Room checks against the stored one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bloodGlucose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pre_meal` INTEGER NOT NULL, `post_meal` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bloodPressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `femaleage` INTEGER NOT NULL, `maleage` INTEGER NOT NULL, `childage` INTEGER NOT NULL, `date` INTEGER NOT NULL, `female` INTEGER NOT NULL, `child` INTEGER NOT NULL, `male` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id keeps exactly one identity row, and INSERT OR REPLACE overwrites it on
        // each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0a2264e58f069e672553fd4f42b93bee\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `bloodGlucose`");
        _db.execSQL("DROP TABLE IF EXISTS `bloodPressure`");
        _db.execSQL("DROP TABLE IF EXISTS `heart`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added through the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set up before user onOpen callbacks, so
        // queries those callbacks run are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table and compares it with what is read from the
        // live database; any difference in names, types, not-null flags or primary-key position
        // throws. In TableInfo.Column, the last argument 1 marks the first primary-key column and
        // 0 marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsBloodGlucose = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodGlucose.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBloodGlucose.put("pre_meal", new TableInfo.Column("pre_meal", "INTEGER", true, 0));
        _columnsBloodGlucose.put("post_meal", new TableInfo.Column("post_meal", "INTEGER", true, 0));
        _columnsBloodGlucose.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        // No entity declares foreign keys or indices, so these sets stay empty; adding an index to
        // an entity also needs an entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodGlucose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodGlucose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodGlucose = new TableInfo("bloodGlucose", _columnsBloodGlucose, _foreignKeysBloodGlucose, _indicesBloodGlucose);
        final TableInfo _existingBloodGlucose = TableInfo.read(_db, "bloodGlucose");
        if (! _infoBloodGlucose.equals(_existingBloodGlucose)) {
          throw new IllegalStateException("Migration didn't properly handle bloodGlucose(com.sm.bloodsugartracker.datalayers.storage.entity.Task).\n"
                  + " Expected:\n" + _infoBloodGlucose + "\n"
                  + " Found:\n" + _existingBloodGlucose);
        }
        // Same check for bloodPressure, whose four columns happen to be declared in a different
        // order from bloodGlucose.
        final HashMap<String, TableInfo.Column> _columnsBloodPressure = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodPressure.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBloodPressure.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsBloodPressure.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0));
        _columnsBloodPressure.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodPressure = new TableInfo("bloodPressure", _columnsBloodPressure, _foreignKeysBloodPressure, _indicesBloodPressure);
        final TableInfo _existingBloodPressure = TableInfo.read(_db, "bloodPressure");
        if (! _infoBloodPressure.equals(_existingBloodPressure)) {
          throw new IllegalStateException("Migration didn't properly handle bloodPressure(com.sm.bloodsugartracker.datalayers.storage.entity.Pressure).\n"
                  + " Expected:\n" + _infoBloodPressure + "\n"
                  + " Found:\n" + _existingBloodPressure);
        }
        // The heart table has eight columns, all required integers, with id as the only key.
        final HashMap<String, TableInfo.Column> _columnsHeart = new HashMap<String, TableInfo.Column>(8);
        _columnsHeart.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHeart.put("femaleage", new TableInfo.Column("femaleage", "INTEGER", true, 0));
        _columnsHeart.put("maleage", new TableInfo.Column("maleage", "INTEGER", true, 0));
        _columnsHeart.put("childage", new TableInfo.Column("childage", "INTEGER", true, 0));
        _columnsHeart.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsHeart.put("female", new TableInfo.Column("female", "INTEGER", true, 0));
        _columnsHeart.put("child", new TableInfo.Column("child", "INTEGER", true, 0));
        _columnsHeart.put("male", new TableInfo.Column("male", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeart = new TableInfo("heart", _columnsHeart, _foreignKeysHeart, _indicesHeart);
        final TableInfo _existingHeart = TableInfo.read(_db, "heart");
        if (! _infoHeart.equals(_existingHeart)) {
          throw new IllegalStateException("Migration didn't properly handle heart(com.sm.bloodsugartracker.datalayers.storage.entity.Heart).\n"
                  + " Expected:\n" + _infoHeart + "\n"
                  + " Found:\n" + _existingHeart);
        }
      }
    }, "0a2264e58f069e672553fd4f42b93bee", "fd3e3866a7dab9e55875df0564b7f0db");
    // The configured name picks the database file; Room passes a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory from the configuration, so a caller-supplied factory can replace the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TaskDao taskDao() {
    // Fast path without locking once the DAO exists.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still end up sharing one
        // instance.
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
