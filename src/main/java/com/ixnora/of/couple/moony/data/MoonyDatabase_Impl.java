/*
 * Creates the three tables, tells Room how to drop and clear them, and hands out one DAO of each
 * kind. createOpenHelper wraps a version 16 RoomOpenHelper delegate in the configured SQLite
 * helper. onOpen keeps the opened database and starts the invalidation tracker, which watches the
 * same three tables the DAOs' flows listen on. Each DAO getter builds its instance at most once.
 */
package com.ixnora.of.couple.moony.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's code generator would write for MoonyDatabase: the version 16 schema, and one DAO
 * instance of each kind.
 */
@SuppressWarnings("unchecked")
public final class MoonyDatabase_Impl extends MoonyDatabase {
  /**
   * checked_days may be null; task_id is the key, so there is one planner row per task.
   */
  static final String CREATE_PLANNER = "CREATE TABLE IF NOT EXISTS `planner` (`task_id` TEXT NOT NULL, `checked_days` TEXT, PRIMARY KEY(`task_id`))";

  static final String CREATE_FAVORITE = "CREATE TABLE IF NOT EXISTS `favorite` (`task` TEXT NOT NULL, PRIMARY KEY(`task`))";

  static final String CREATE_IGNORED = "CREATE TABLE IF NOT EXISTS `ignored` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))";

  private volatile PlannerDao _plannerDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile IgnoredDao _ignoredDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two strings are the identity and legacy hashes Room stores and checks on open; a stored
    // value that differs makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_PLANNER);
        db.execSQL(CREATE_FAVORITE);
        db.execSQL(CREATE_IGNORED);
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `planner`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `ignored`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored in RoomDatabase's field before the tracker is set up on the same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "moony-16", "moony-16");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "planner", "favorite", "ignored");
  }

  @Override
  public void clearAllTables() {
    // The check is waived when the builder allowed main-thread queries, as MoonyDatabase's builder
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `planner`");
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `ignored`");
      // The three deletes commit together or not at all.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PlannerDao plannerDao() {
    // Checked once without the lock, then again under it, so two threads never build two
    // instances.
    if (_plannerDao == null) {
      synchronized (this) {
        if (_plannerDao == null) {
          _plannerDao = new PlannerDao_Impl(this);
        }
      }
    }
    return _plannerDao;
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao == null) {
      synchronized (this) {
        if (_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
      }
    }
    return _favoriteDao;
  }

  @Override
  public IgnoredDao ignoredDao() {
    if (_ignoredDao == null) {
      synchronized (this) {
        if (_ignoredDao == null) {
          _ignoredDao = new IgnoredDao_Impl(this);
        }
      }
    }
    return _ignoredDao;
  }
}
