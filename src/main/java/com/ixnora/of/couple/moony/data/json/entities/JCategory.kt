/*
 * Category name together with its translations.
 */
package com.ixnora.of.couple.moony.data.json.entities

import com.ixnora.of.couple.moony.data.json.i18n.Translation
import com.ixnora.of.couple.moony.data.model.enums.LanguageEnum

data class JCategory(
    var name: String,
    var translation: Translation
) {
    /**
     * DE and NL get their own text; every other language falls back to en.
     */
    fun getTranslationForLanguage(language: LanguageEnum): String {
        return if (language === LanguageEnum.DE) this.translation.de else if (language === LanguageEnum.NL) this.translation.nl else this.translation.en
    }
}
