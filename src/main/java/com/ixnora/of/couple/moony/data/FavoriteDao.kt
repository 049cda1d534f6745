/*
 * Adds and removes favorites and reads every row, once or as a Flow that emits again when the
 * table changes.
 */
package com.ixnora.of.couple.moony.data

import com.ixnora.of.couple.moony.data.db.Favorite
import kotlinx.coroutines.flow.Flow

/** The `favorite` table (implemented by FavoriteDao_Impl). */
interface FavoriteDao {
    fun insert(favorite: Favorite)
    fun delete(favorite: Favorite)
    fun getAll(): Flow<List<Favorite>>
    fun getAllSync(): List<Favorite>
}
