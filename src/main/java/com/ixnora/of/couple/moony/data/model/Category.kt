/*
 * Groups tasks under an id; only the exact id "favorites" counts as the favorites category.
 */
package com.ixnora.of.couple.moony.data.model

data class Category(var id: String, var name: String, var tasks: ArrayList<Task> = ArrayList()) {

    val isFavorites
        get() = id == "favorites"

}
