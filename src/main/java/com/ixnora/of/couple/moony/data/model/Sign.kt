/*
 * Holds a mutable id, element, garden and direction for one sign.
 */
package com.ixnora.of.couple.moony.data.model

import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum

data class Sign(
    var id: String,
    var element: String,
    var garden: String,
    var direction: DirectionEnum
)
