/*
 * Runs each call as SQL on the ignored table through Room. Writes bind the row's id string into a
 * prepared statement and commit in a transaction of their own. getAllSync copies every row into a
 * new list, and getAll hands that same method to Room as the body of a Flow re-queried whenever
 * the ignored table is invalidated.
 */
package com.ixnora.of.couple.moony.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnora.of.couple.moony.data.db.Ignored;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access object for the `ignored` table, one string column `id`, in the form of
 * PlannerDao_Impl.
 */
public final class IgnoredDao_Impl implements IgnoredDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Ignored> __insertionAdapterOfIgnored;

  private final EntityDeletionOrUpdateAdapter<Ignored> __deletionAdapterOfIgnored;

  public IgnoredDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnored = new EntityInsertionAdapter<Ignored>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: an id already stored violates the primary key, so the insert throws and its
        // transaction is rolled back.
        return "INSERT OR ABORT INTO `ignored` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Ignored value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__deletionAdapterOfIgnored = new EntityDeletionOrUpdateAdapter<Ignored>(__db) {
      @Override
      protected String createQuery() {
        // Deleting an id that is not stored matches no row and is not an error.
        return "DELETE FROM `ignored` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Ignored value) {
        stmt.bindString(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Ignored ignored) {
    // Refuses to run inside a suspending transaction on this thread, throwing before this method
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIgnored.insert(ignored);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Ignored ignored) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIgnored.handle(ignored);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Ignored>> getAll() {
    // false means the read is not wrapped in a transaction; the table name decides which
    // invalidations re-run it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ignored"}, this::getAllSync);
  }

  @Override
  public List<Ignored> getAllSync() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ignored", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Ignored> _result = new ArrayList<Ignored>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id is the only column, hence index 0.
        _result.add(new Ignored(_cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
