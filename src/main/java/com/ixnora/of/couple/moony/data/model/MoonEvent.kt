package com.ixnora.of.couple.moony.data.model

import com.ixnora.of.couple.moony.data.model.enums.MoonType
import java.util.Date

/**
 * This class is for holding information about a moon event.
 */
data class MoonEvent(var type: MoonType,
                     var date: Date)
