/*
 * Turns each call into SQL on the favorite table through Room. insert and delete bind the
 * favorite's task string into a prepared statement inside their own transaction. getAllSync reads
 * every row into a fresh list, and getAll wraps getAllSync in a Flow that Room re-runs whenever
 * the favorite table is invalidated, so both reads use the same query.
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

import com.ixnora.of.couple.moony.data.db.Favorite;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access object for the `favorite` table, one string column `task`, in the form of
 * PlannerDao_Impl.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: storing a task that is already present breaks the primary key, so the insert
        // throws and its transaction rolls back.
        return "INSERT OR ABORT INTO `favorite` (`task`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindString(1, value.getTask());
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the key, so deleting a task that is not stored changes no row and raises
        // nothing.
        return "DELETE FROM `favorite` WHERE `task` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindString(1, value.getTask());
      }
    };
  }

  @Override
  public void insert(final Favorite favorite) {
    // Throws when the calling thread is inside a suspending transaction, before this method opens
    // a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(favorite);
      // Without this mark, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Favorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Favorite>> getAll() {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite"}, this::getAllSync);
  }

  @Override
  public List<Favorite> getAllSync() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // task is the table's only column, so it sits at index 0.
        _result.add(new Favorite(_cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
