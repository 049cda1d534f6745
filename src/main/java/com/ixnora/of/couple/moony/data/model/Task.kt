package com.ixnora.of.couple.moony.data.model

import com.ixnora.of.couple.moony.data.model.enums.Weight

/**
 * weight decides which days count as good; categoryId orders tasks in planner task order 1.
 */
data class Task(
    var id: String,
    var header: String,
    var description: String,
    var weight : Weight,
    var categoryId : String
)
