/*
 * Groups a task's four timing ratings, very good to very bad, read from JSON keys "0" to "3".
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName

data class JTiming(

    @SerializedName("0")
    var veryGood: JVeryGood,
    @SerializedName("1")
    var good: JGood,
    @SerializedName("2")
    var bad: JBad,
    @SerializedName("3")
    var veryBad: JVeryBad
)
