/*
 * Single-field record holding a task string; equality compares that string.
 */
package com.ixnora.of.couple.moony.data.db

data class Favorite(
    val task: String
)
