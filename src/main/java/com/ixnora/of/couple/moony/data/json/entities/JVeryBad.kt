/*
 * Gson data holder for the "very bad" timing entry, laid out like JGood with one string list per
 * moon phase.
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName

/**
 * Keys "0" to "4" each fill one phase list.
 */
data class JVeryBad(

    @SerializedName("0")
    var newMoon: List<String>,

    @SerializedName("1")
    var waxingMoon: List<String>,

    @SerializedName("2")
    var fullMoon: List<String>,

    @SerializedName("3")
    var waningMoon: List<String>,

    @SerializedName("4")
    var allMoon: List<String>
)
