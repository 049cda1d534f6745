package com.ixnora.of.couple.moony.data.model

import com.ixnora.of.couple.moony.data.json.entities.JTask
import com.ixnora.of.couple.moony.data.model.enums.Weight

/**
 * This class is for holding a task and the weight for that task
 */
data class Linkage(var task: JTask,
                   var weight: Weight)
