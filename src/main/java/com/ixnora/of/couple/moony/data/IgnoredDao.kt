/*
 * Stores and removes ignored ids and reads them all, once or as a Flow refreshed on table changes.
 */
package com.ixnora.of.couple.moony.data

import com.ixnora.of.couple.moony.data.db.Ignored
import kotlinx.coroutines.flow.Flow

/** The `ignored` table (implemented by IgnoredDao_Impl). */
interface IgnoredDao {
    fun insert(ignored: Ignored)
    fun delete(ignored: Ignored)
    fun getAll(): Flow<List<Ignored>>
    fun getAllSync(): List<Ignored>
}
