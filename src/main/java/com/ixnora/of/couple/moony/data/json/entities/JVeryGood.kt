package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName

/**
 * Very good dates for each task.
 *
 * This file is for managing the json objects for the very good dates for a task.
 */
data class JVeryGood(@SerializedName("0") var newMoon: MutableList<String>,
                     @SerializedName("1") var waxingMoon: MutableList<String>,
                     @SerializedName("2") var fullMoon: MutableList<String>,
                     @SerializedName("3") var waningMoon: MutableList<String>,
                     @SerializedName("4") var allMoon: MutableList<String>)
