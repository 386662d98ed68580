/*
 * Room data access for three tables: bloodGlucose (Task), heart (Heart) and bloodPressure
 * (Pressure). The constructor prepares every insert, update and delete statement once, and each
 * write runs inside a database transaction. The query helpers read cursors into new lists. Shared
 * statements are borrowed with acquire and handed back with release, and pooled queries are
 * released after their cursor closes, so every call leaves both free for the next one. Date
 * filters use inclusive BETWEEN ranges whose bounds come from the callers.
 */
package com.sm.bloodsugartracker.datalayers.storage.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sm.bloodsugartracker.datalayers.storage.entity.Heart;
import com.sm.bloodsugartracker.datalayers.storage.entity.Pressure;
import com.sm.bloodsugartracker.datalayers.storage.entity.Task;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // Every adapter and statement below is bound to this database, and all reads and writes go
  // through it.
  private final RoomDatabase __db;

  // Entity adapters bind a whole object, field by field, in the placeholder order of their SQL.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  private final EntityInsertionAdapter<Heart> __insertionAdapterOfHeart;

  private final EntityInsertionAdapter<Pressure> __insertionAdapterOfPressure;

  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  private final EntityDeletionOrUpdateAdapter<Heart> __updateAdapterOfHeart;

  // Shared statements are compiled once and reused across calls through executeUpdate.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGlucose;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeartFemale;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeartMale;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHeartChild;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdGlucose;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALLGlucose;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdHeart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALLHeart;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePressure;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdPressure;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALLPressure;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound as NULL, so SQLite assigns the next AUTOINCREMENT id.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `bloodGlucose` (`id`,`pre_meal`,`post_meal`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPremealno());
        stmt.bindLong(3, value.getPostmealno());
        stmt.bindLong(4, value.getDate());
      }
    };
    this.__insertionAdapterOfHeart = new EntityInsertionAdapter<Heart>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order follows this column list, not the entity's field order. Position 5 is
        // date and 6 to 8 are female, child and male, and bind must match this or the values land
        // in the wrong columns.
        return "INSERT OR ABORT INTO `heart` (`id`,`femaleage`,`maleage`,`childage`,`date`,`female`,`child`,`male`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Heart value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFemaleage());
        stmt.bindLong(3, value.getMaleage());
        stmt.bindLong(4, value.getChildage());
        stmt.bindLong(5, value.getDate());
        stmt.bindLong(6, value.getFemale());
        stmt.bindLong(7, value.getChild());
        stmt.bindLong(8, value.getMale());
      }
    };
    this.__insertionAdapterOfPressure = new EntityInsertionAdapter<Pressure>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bloodPressure` (`id`,`date`,`systolic`,`diastolic`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pressure value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getSystolic());
        stmt.bindLong(4, value.getDiastolic());
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value it is matched by, since positions 1 and 5 both take getId,
        // so the key never changes. An id with no row updates nothing.
        return "UPDATE OR ABORT `bloodGlucose` SET `id` = ?,`pre_meal` = ?,`post_meal` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPremealno());
        stmt.bindLong(3, value.getPostmealno());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfHeart = new EntityDeletionOrUpdateAdapter<Heart>(__db) {
      @Override
      public String createQuery() {
        // As with Task, positions 1 and 9 both take getId, so the key stays fixed while all eight
        // columns are rewritten.
        return "UPDATE OR ABORT `heart` SET `id` = ?,`femaleage` = ?,`maleage` = ?,`childage` = ?,`date` = ?,`female` = ?,`child` = ?,`male` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Heart value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFemaleage());
        stmt.bindLong(3, value.getMaleage());
        stmt.bindLong(4, value.getChildage());
        stmt.bindLong(5, value.getDate());
        stmt.bindLong(6, value.getFemale());
        stmt.bindLong(7, value.getChild());
        stmt.bindLong(8, value.getMale());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfUpdateGlucose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These statements change only the named columns, whereas the whole-object update adapters
        // above write every column.
        return "UPDATE bloodGlucose SET pre_meal = ?, post_meal = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateHeartFemale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the female pair and the date change, which keeps the male and child readings of the
        // same row.
        return "UPDATE heart SET female = ?, femaleage = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateHeartMale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE heart SET male = ?, maleage = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateHeartChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE heart SET child = ?, childage = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByIdGlucose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bloodGlucose WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteALLGlucose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bloodGlucose";
      }
    };
    this.__preparedStmtOfDeleteByIdHeart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM heart WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteALLHeart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM heart";
      }
    };
    this.__preparedStmtOfUpdatePressure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE bloodPressure SET diastolic = ?, systolic = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByIdPressure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bloodPressure WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteALLPressure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bloodPressure";
      }
    };
  }

  @Override
  public void insert(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
      // rolls the transaction back.
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Heart heart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeart.insert(heart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPressure(final Pressure pressure) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPressure.insert(pressure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed, which is discarded here.
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Heart heart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHeart.handle(heart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGlucose(final int premealno, final int postmealno, final int id, final long date) {
    // Arguments follow the SQL placeholders, not this method's parameter order. For example,
    // updateGlucose(5, 7, 12, 1000) binds pre_meal 5, post_meal 7, date 1000 and then id 12 for
    // the WHERE clause.
    executeUpdate(__preparedStmtOfUpdateGlucose, premealno, postmealno, date, id);
  }

  @Override
  public void updateHeartFemale(final int female, final int ageFemale, final int id, final long time) {
    // Binds the rate, the age and the time, then the id that selects the row.
    executeUpdate(__preparedStmtOfUpdateHeartFemale, female, ageFemale, time, id);
  }

  @Override
  public void updateHeartMale(final int male, final int maleage, final int id, final long time) {
    executeUpdate(__preparedStmtOfUpdateHeartMale, male, maleage, time, id);
  }

  @Override
  public void updateHeartChild(final int child, final int childage, final int id, final long time) {
    executeUpdate(__preparedStmtOfUpdateHeartChild, child, childage, time, id);
  }

  @Override
  public void updatePressure(final int diastolic, final int systolic, final int id, final long date) {
    // diastolic binds first because the SQL sets diastolic before systolic, the same order as the
    // parameters.
    executeUpdate(__preparedStmtOfUpdatePressure, diastolic, systolic, date, id);
  }

  @Override
  public void deleteByIdGlucose(final int id) {
    executeUpdate(__preparedStmtOfDeleteByIdGlucose, id);
  }

  @Override
  public void deleteALLGlucose() {
    // This statement has no placeholders, so nothing is bound and every glucose row is deleted.
    executeUpdate(__preparedStmtOfDeleteALLGlucose);
  }

  @Override
  public void deleteByIdHeart(final int id) {
    executeUpdate(__preparedStmtOfDeleteByIdHeart, id);
  }

  @Override
  public void deleteALLHeart() {
    executeUpdate(__preparedStmtOfDeleteALLHeart);
  }

  @Override
  public void deleteByIdPressure(final int id) {
    executeUpdate(__preparedStmtOfDeleteByIdPressure, id);
  }

  @Override
  public void deleteALLPressure() {
    executeUpdate(__preparedStmtOfDeleteALLPressure);
  }

  /**
   * Binds the arguments in order to the shared statement and runs it in a transaction.
   */
  private void executeUpdate(final SharedSQLiteStatement statement, final long... args) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Callers' ints are widened to long. Argument i binds placeholder i + 1, since SQLite counts
    // placeholders from 1.
    for (int _i = 0; _i < args.length; _i++) {
      _stmt.bindLong(_i + 1, args[_i]);
    }
    __db.beginTransaction();
    try {
      // Runs the UPDATE or DELETE; the count of changed rows it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when execution throws,
      // ready for the next acquire.
      statement.release(_stmt);
    }
  }

  @Override
  public List<Task> getAll() {
    // With no arguments, the pooled query is acquired for zero placeholders.
    return queryTasks("SELECT * FROM bloodGlucose");
  }

  /**
   * Called as (end, start): readings dated from start to end, both included.
   */
  @Override
  public List<Task> getCurrentData(final long end, final long start) {
    // start binds the first placeholder, the lower bound. BETWEEN includes both ends, so with
    // start 1000 and end 2000 the dates 1000 and 2000 both match, while a start above end matches
    // nothing.
    return queryTasks("SELECT * FROM bloodGlucose WHERE date BETWEEN ? AND ?", start, end);
  }

  // Same SQL as getCurrentData, but the parameters arrive in (start, end) order.
  @Override
  public List<Task> getLastWeekSugar(final long start, final long end) {
    return queryTasks("SELECT * FROM bloodGlucose WHERE date BETWEEN ? AND ?", start, end);
  }

  @Override
  public List<Heart> getAllHeartData() {
    return queryHearts("SELECT * FROM heart");
  }

  @Override
  public List<Heart> getCurrentDataHeart(final long end, final long start) {
    // Declared (end, start) like getCurrentData, so start still binds as the lower bound.
    return queryHearts("SELECT * FROM heart WHERE date BETWEEN ? AND ?", start, end);
  }

  @Override
  public List<Heart> getLastWeekHeart(final long start, final long end) {
    return queryHearts("SELECT * FROM heart WHERE date BETWEEN ? AND ?", start, end);
  }

  @Override
  public List<Pressure> getAllPressure() {
    return queryPressures("SELECT * FROM bloodPressure");
  }

  @Override
  public List<Pressure> getPressureCurrentData(final long end, final long start) {
    // Same (end, start) parameter order, with start still bound first.
    return queryPressures("SELECT * FROM bloodPressure WHERE date BETWEEN ? AND ?", start, end);
  }

  @Override
  public List<Pressure> getLastWeek(final long start, final long end) {
    return queryPressures("SELECT * FROM bloodPressure WHERE date BETWEEN ? AND ?", start, end);
  }

  // Arguments are bound before the query runs. The cursor returned must be closed by the caller,
  // and each typed helper does so in finally.
  private Cursor query(final RoomSQLiteQuery _statement, final long... args) {
    for (int _i = 0; _i < args.length; _i++) {
      _statement.bindLong(_i + 1, args[_i]);
    }
    __db.assertNotSuspendingTransaction();
    return DBUtil.query(__db, _statement, false);
  }

  private List<Task> queryTasks(final String sql, final long... args) {
    // The pooled query is sized to the number of arguments that query then binds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    final Cursor _cursor = query(_statement, args);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPremealno = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_meal");
      final int _cursorIndexOfPostmealno = CursorUtil.getColumnIndexOrThrow(_cursor, "post_meal");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is presized from the cursor's row count. No matching rows gives an empty list,
      // never null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item = new Task();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setPremealno(_cursor.getInt(_cursorIndexOfPremealno));
        _item.setPostmealno(_cursor.getInt(_cursorIndexOfPostmealno));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  private List<Heart> queryHearts(final String sql, final long... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    final Cursor _cursor = query(_statement, args);
    try {
      // All eight heart columns are read by name into the matching Heart setters; date is read as
      // a long and the rest as ints.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFemaleage = CursorUtil.getColumnIndexOrThrow(_cursor, "femaleage");
      final int _cursorIndexOfMaleage = CursorUtil.getColumnIndexOrThrow(_cursor, "maleage");
      final int _cursorIndexOfChildage = CursorUtil.getColumnIndexOrThrow(_cursor, "childage");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFemale = CursorUtil.getColumnIndexOrThrow(_cursor, "female");
      final int _cursorIndexOfChild = CursorUtil.getColumnIndexOrThrow(_cursor, "child");
      final int _cursorIndexOfMale = CursorUtil.getColumnIndexOrThrow(_cursor, "male");
      final List<Heart> _result = new ArrayList<Heart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Heart _item = new Heart();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFemaleage(_cursor.getInt(_cursorIndexOfFemaleage));
        _item.setMaleage(_cursor.getInt(_cursorIndexOfMaleage));
        _item.setChildage(_cursor.getInt(_cursorIndexOfChildage));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _item.setFemale(_cursor.getInt(_cursorIndexOfFemale));
        _item.setChild(_cursor.getInt(_cursorIndexOfChild));
        _item.setMale(_cursor.getInt(_cursorIndexOfMale));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Pressure> queryPressures(final String sql, final long... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    final Cursor _cursor = query(_statement, args);
    try {
      // The four pressure columns are read by name; date is read as a long and the others as ints.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final List<Pressure> _result = new ArrayList<Pressure>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pressure _item = new Pressure();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _item.setSystolic(_cursor.getInt(_cursorIndexOfSystolic));
        _item.setDiastolic(_cursor.getInt(_cursorIndexOfDiastolic));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
