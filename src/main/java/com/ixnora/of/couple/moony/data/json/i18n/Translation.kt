package com.ixnora.of.couple.moony.data.json.i18n

/**
 * Translation for a phrase.
 *
 * This file is for managing the json objects for translation.
 */
data class Translation(var de: String = "",
                       var en: String = "",
                       var nl: String = "")
