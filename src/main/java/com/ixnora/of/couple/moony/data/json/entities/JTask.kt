/*
 * Describes one task read by Gson, with localized header and description texts and a JTiming
 * rating; the two lookup methods pick the text matching a LanguageEnum.
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.ixnora.of.couple.moony.data.json.i18n.Description
import com.ixnora.of.couple.moony.data.json.i18n.Head
import com.ixnora.of.couple.moony.data.model.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

/**
 * The JSON field "head" fills header.
 */
data class JTask(
    var name: String,
    var category: String,
    @SerializedName("head") var header: Head,
    var description: Description,
    var timing: JTiming

) {

    /**
     * DE and NL pick their own text; every other language falls back to English.
     */
    fun getDescriptionForLanguage(language: LanguageEnum): String? {
        return if (language == LanguageEnum.DE)
            description.de
        else if (language == LanguageEnum.NL)
            description.nl
        else description.en
    }

    /**
     * Same rule as the description lookup: German, Dutch, otherwise English.
     */
    fun getHeaderForLanguage(language: LanguageEnum): String? {
        return if (language == LanguageEnum.DE)
            header.de
        else if (language == LanguageEnum.NL)
            header.nl
        else
            header.en
    }
}
