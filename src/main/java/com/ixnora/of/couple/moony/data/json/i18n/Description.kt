package com.ixnora.of.couple.moony.data.json.i18n

/**
 * The 'Description' of a task (translatable).
 *
 * This file is for managing the json objects for the descriptions.
 */
data class Description(var de: String = "",
                       var en: String = "",
                       var nl: String = "")
