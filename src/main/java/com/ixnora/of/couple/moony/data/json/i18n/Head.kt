package com.ixnora.of.couple.moony.data.json.i18n

/**
 * The 'Head' of a task (translatable).
 *
 * This file is for managing the json objects for head of a task.
 */
data class Head(var de: String = "",
                var en: String = "",
                var nl: String = "")
