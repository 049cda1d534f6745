/*
 * Inserts, updates and deletes planner rows, looks one up by task id (possibly getting null), and
 * reads all rows once or as a Flow.
 */
package com.ixnora.of.couple.moony.data

import com.ixnora.of.couple.moony.data.db.Planner
import kotlinx.coroutines.flow.Flow

/** The `planner` table (implemented by PlannerDao_Impl). */
interface PlannerDao {
    fun insert(planner: Planner)
    fun delete(planner: Planner)
    fun update(planner: Planner)
    fun getAll(): Flow<List<Planner>>
    fun findForTaskId(taskId: String): Planner?
    fun getAllSync(): List<Planner>
}
