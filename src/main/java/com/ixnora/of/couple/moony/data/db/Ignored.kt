/*
 * Single-field record holding an id; equality compares that id.
 */
package com.ixnora.of.couple.moony.data.db

data class Ignored(
    val id: String
)
