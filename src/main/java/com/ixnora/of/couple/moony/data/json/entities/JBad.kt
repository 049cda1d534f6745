/*
 * Gson maps the JSON keys "0" to "4" onto five string lists, so the JSON must use those numeric
 * keys.
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.google.gson.annotations.SerializedName

data class JBad(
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
