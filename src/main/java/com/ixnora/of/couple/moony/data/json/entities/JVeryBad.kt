package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields and keys as JGood: four phases, then allMoon under "4".
 */
data class JVeryBad(

    @c_2("0")
    var newMoon: List<String>,

    @c_2("1")
    var waxingMoon: List<String>,

    @c_2("2")
    var fullMoon: List<String>,

    @c_2("3")
    var waningMoon: List<String>,

    @c_2("4")
    var allMoon: List<String>
)
