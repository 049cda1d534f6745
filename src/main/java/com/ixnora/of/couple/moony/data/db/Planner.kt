/*
 * Pairs a fixed id with a mutable, nullable checkedDays string.
 */
package com.ixnora.of.couple.moony.data.db

data class Planner(
    val id: String,
    var checkedDays: String?
)
