/*
 * Implements the planner DAO on top of a Room database. Three statement adapters are built once in
 * the constructor. They bind a Planner's task id and checked-days string to INSERT, DELETE and
 * UPDATE statements, and each write method runs its adapter inside its own transaction. Reads map
 * rows of the planner table back into Planner objects by column name. They run either once on the
 * calling thread (findForTaskId, getAllSync) or as a Flow that re-runs the query whenever Room
 * reports that the planner table changed. Delete and update both find their row by task_id.
 */
package com.ixnora.of.couple.moony.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnora.of.couple.moony.data.db.Planner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class PlannerDao_Impl implements PlannerDao {
  /**
   * Database that owns every connection and transaction used here; all three adapters are created
   * against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Planner> __insertionAdapterOfPlanner;

  private final EntityDeletionOrUpdateAdapter<Planner> __deletionAdapterOfPlanner;

  private final EntityDeletionOrUpdateAdapter<Planner> __updateAdapterOfPlanner;

  public PlannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint violation, such as a duplicate key, throw instead of
    // replacing the row, so insert never marks its transaction successful and the write is rolled
    // back.
    this.__insertionAdapterOfPlanner = new EntityInsertionAdapter<Planner>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `planner` (`task_id`,`checked_days`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Planner value) {
        // Parameter indexes are 1-based and follow the column order of the INSERT; a null field is
        // bound as SQL NULL so every placeholder always gets a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCheckedDays() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckedDays());
        }
      }
    };
    // Deletion matches on task_id only, so the checked_days of the passed object plays no part in
    // which row is removed.
    this.__deletionAdapterOfPlanner = new EntityDeletionOrUpdateAdapter<Planner>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `planner` WHERE `task_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Planner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The id is bound twice: index 1 is the new task_id value and index 3 is the WHERE key, so the
    // row is found by the object's own id and a Planner whose id has no row changes nothing.
    this.__updateAdapterOfPlanner = new EntityDeletionOrUpdateAdapter<Planner>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `planner` SET `task_id` = ?,`checked_days` = ? WHERE `task_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Planner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCheckedDays() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckedDays());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Planner planner) {
    // Blocking write: the assert rejects a call from inside a suspending transaction, and
    // setTransactionSuccessful is reached only if the insert returns, so an exception lets
    // endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanner.insert(planner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Planner planner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity inside the transaction opened above.
      __deletionAdapterOfPlanner.handle(planner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Planner planner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete; a failed UPDATE OR ABORT throws before the transaction
      // is marked successful.
      __updateAdapterOfPlanner.handle(planner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Planner>> getAll() {
    final String _sql = "SELECT * FROM planner";
    // The statement is acquired once per Flow and reused by every re-query; it is released only in
    // the callable's finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs call() each time the planner table is invalidated, for example after
    // insert, update or delete here; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"planner"}, new Callable<List<Planner>>() {
      @Override
      public List<Planner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfCheckedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_days");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<Planner> _result = new ArrayList<Planner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Planner _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCheckedDays;
            if (_cursor.isNull(_cursorIndexOfCheckedDays)) {
              _tmpCheckedDays = null;
            } else {
              _tmpCheckedDays = _cursor.getString(_cursorIndexOfCheckedDays);
            }
            _item = new Planner(_tmpId,_tmpCheckedDays);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every run, even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Planner findForTaskId(String taskId) {
    // A null taskId binds NULL, which never equals a stored id, so the result is null.
    final String _sql = "SELECT * FROM planner where planner.task_id = ?";
    // One bind argument for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCheckedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_days");
      final Planner _result;
      // Only the first row is read: no rows give null, and any further rows with the same id are
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCheckedDays;
        if (_cursor.isNull(_cursorIndexOfCheckedDays)) {
          _tmpCheckedDays = null;
        } else {
          _tmpCheckedDays = _cursor.getString(_cursorIndexOfCheckedDays);
        }
        _result = new Planner(_tmpId,_tmpCheckedDays);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike getAll, this one-shot query releases its statement right after the cursor is
      // closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Planner> getAllSync() {
    final String _sql = "SELECT * FROM planner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same row mapping as getAll but run once on the calling thread, so the same
    // suspending-transaction assert applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCheckedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_days");
      final List<Planner> _result = new ArrayList<Planner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Planner _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCheckedDays;
        if (_cursor.isNull(_cursorIndexOfCheckedDays)) {
          _tmpCheckedDays = null;
        } else {
          _tmpCheckedDays = _cursor.getString(_cursorIndexOfCheckedDays);
        }
        _item = new Planner(_tmpId,_tmpCheckedDays);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Planner's columns are plain strings, so no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
