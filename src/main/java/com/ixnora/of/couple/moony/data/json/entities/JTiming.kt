package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName as c_2

/**
 * Four ratings from very good to very bad, keyed "0" to "3" in that order.
 */
data class JTiming(

    @c_2("0")
    var veryGood: JVeryGood,
    @c_2("1")
    var good: JGood,
    @c_2("2")
    var bad: JBad,
    @c_2("3")
    var veryBad: JVeryBad
)
