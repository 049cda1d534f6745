/*
 * Gives one access point over three DAOs for favorites, planner tasks and ignored tasks. For each
 * kind it exposes a Flow taken from the DAO's getAll() once in the constructor, a Sync getter that
 * queries the DAO on every call, and write methods that pass straight through to the DAO. The
 * setters swap the stored Flow, so later getters return whatever was last set rather than the
 * DAO's stream. The insert methods take a Continuation so they match a Kotlin suspend signature,
 * but they call the DAO directly and return Unit.INSTANCE.
 */
package com.ixnora.of.couple.moony.data.repository;

import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.PlannerDao;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.db.Planner;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepository {

    private final FavoriteDao favoriteDao;

    private final PlannerDao plannerDao;

    private final IgnoredDao ignoredDao;

    /**
     * Filled in the constructor from favoriteDao.getAll(); after that only setFavorites changes
     * it.
     */
    private Flow<List<Favorite>> favorites;

    private Flow<List<Planner>> plannerTasks;

    private Flow<List<Ignored>> ignoredTasks;

    /**
     * Each null DAO is rejected with an exception before any field is assigned.
     */
    public SettingsRepository(FavoriteDao favoriteDao, PlannerDao plannerDao, IgnoredDao ignoredDao) {
        Intrinsics.checkNotNullParameter(favoriteDao, "favoriteDao");
        Intrinsics.checkNotNullParameter(plannerDao, "plannerDao");
        Intrinsics.checkNotNullParameter(ignoredDao, "ignoredDao");
        this.favoriteDao = favoriteDao;
        this.plannerDao = plannerDao;
        this.ignoredDao = ignoredDao;

        // The three flows are fetched once here, so every getter call returns the same Flow
        // instance until its setter replaces it.
        this.favorites = favoriteDao.getAll();
        this.plannerTasks = plannerDao.getAll();
        this.ignoredTasks = ignoredDao.getAll();
    }

    public final Flow<List<Favorite>> getFavorites() {
        return this.favorites;
    }

    /**
     * Replaces only the field the getter reads; the DAO and any flow already handed out are left
     * as they are.
     */
    public final void setFavorites(Flow<List<Favorite>> flow) {
        Intrinsics.checkNotNullParameter(flow, "<set-?>");
        this.favorites = flow;
    }

    /**
     * Calls the DAO and then returns Unit.INSTANCE, the value a Kotlin caller receives as the
     * finished result of a suspend call.
     */
    public final Object insert(Favorite favorite, Continuation<? super Unit> continuation) {
        this.favoriteDao.insert(favorite);
        return Unit.INSTANCE;
    }

    public final void delete(Favorite favorite) {
        Intrinsics.checkNotNullParameter(favorite, "favorite");

        this.favoriteDao.delete(favorite);
    }

    /**
     * Asks the DAO again on each call and returns a list, unlike getFavorites, which returns the
     * stream captured at construction.
     */
    public final List<Favorite> getFavoritesSync() {
        return this.favoriteDao.getAllSync();
    }

    public final Flow<List<Planner>> getPlannerTasks() {
        return this.plannerTasks;
    }

    public final void setPlannerTasks(Flow<List<Planner>> flow) {
        Intrinsics.checkNotNullParameter(flow, "<set-?>");
        this.plannerTasks = flow;
    }

    /**
     * Uses the same pass-through pattern as the favorite insert: the DAO is called, then
     * Unit.INSTANCE is returned.
     */
    public final Object insert(Planner task, Continuation<? super Unit> continuation) {
        this.plannerDao.insert(task);
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null task, then hands it to the DAO's update.
     */
    public final void update(Planner task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.plannerDao.update(task);
    }

    public final void delete(Planner task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.plannerDao.delete(task);
    }

    public final List<Planner> getPlannerTasksSync() {
        return this.plannerDao.getAllSync();
    }

    public final Flow<List<Ignored>> getIgnoredTasks() {
        return this.ignoredTasks;
    }

    public final void setIgnoredTasks(Flow<List<Ignored>> flow) {
        Intrinsics.checkNotNullParameter(flow, "<set-?>");
        this.ignoredTasks = flow;
    }

    /**
     * Uses the same pass-through insert pattern, here for ignored entries.
     */
    public final Object insert(Ignored task, Continuation<? super Unit> continuation) {
        this.ignoredDao.insert(task);
        return Unit.INSTANCE;
    }

    public final void delete(Ignored task) {
        Intrinsics.checkNotNullParameter(task, "task");

        this.ignoredDao.delete(task);
    }

    /**
     * Queries the DAO fresh on every call.
     */
    public final List<Ignored> getIgnoredTasksSync() {
        return this.ignoredDao.getAllSync();
    }
}
