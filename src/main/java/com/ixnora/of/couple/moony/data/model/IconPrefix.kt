/*
 * Pairs an id with a translation; toString returns only the translation, never the id.
 */
package com.ixnora.of.couple.moony.data.model

data class IconPrefix(var id: String,
                      var translation: String) {

    override fun toString(): String = translation
}
