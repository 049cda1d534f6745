/*
 * Pairs a task id with one day and that task's weight on it.
 */
package com.ixnora.of.couple.moony.data.model

import com.ixnora.of.couple.moony.data.model.enums.Weight

data class Occasion(
    val taskId: String,
    val dayInformation: DayInformation,
    val weight: Weight
)
