/*
 * Pairs a MoonType with a Date, one moon event per instance.
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.ixnora.of.couple.moony.data.model.enums.MoonType
import java.util.Date

data class JMoonEvent(

    var type: MoonType,
    var date: Date

)
