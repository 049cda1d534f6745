/*
 * Holds one sign record: an id and three descriptive strings.
 */
package com.ixnora.of.couple.moony.data.json.entities

data class JSign(

    var id: String,
    var element: String,
    var garden: String,
    var direction: String
)
