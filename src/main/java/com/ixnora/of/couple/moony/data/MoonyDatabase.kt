/*
 * Declares the three DAOs and builds one shared database on first use. A volatile field is checked
 * again under the companion's lock, so concurrent callers get the same object.
 */
package com.ixnora.of.couple.moony.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app's Room database, version 16: the planner, favorite and ignored tables. MoonyDatabase_Impl
 * holds the schema.
 */
abstract class MoonyDatabase : RoomDatabase() {
    abstract fun plannerDao(): PlannerDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun ignoredDao(): IgnoredDao

    companion object {
        /** Version 16 added the ignored tasks. */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Creates only the new table; rows of the older tables carry over untouched.
                db.execSQL(MoonyDatabase_Impl.CREATE_IGNORED)
            }
        }

        @Volatile
        private var instance: MoonyDatabase? = null

        /** For widgets and receivers, which read on the main thread. */
        fun getDatabase(context: Context): MoonyDatabase = instance ?: synchronized(this) {
            // Upgrades from 15 use the migration; any other version gap drops and recreates every
            // table, losing its rows.
            instance ?: Room.databaseBuilder(context.applicationContext, MoonyDatabase::class.java, "release10.db")
                .addMigrations(MIGRATION_15_16).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                .also { instance = it }
        }
    }
}
