/*
 * Holds a language and locale pair that is settled from the device's system locales when the
 * object is built. The constructor runs detectLocale. It normally replaces the values passed in
 * with the first system locale whose language is German, English or Dutch, and otherwise with
 * English and Locale.US. The class behaves as a value type, because equals, hashCode and toString
 * all use both fields.
 */
package app.moon2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.ixnora.of.couple.moony.data.model.enums.LanguageEnum;

import java.util.Locale;

public final class LocaleUtils {
    private LanguageEnum language;
    private Locale locale;

    // Each set bit of defaultsMask replaces the matching argument by its default
    public LocaleUtils(LanguageEnum languageEnum, Locale locale, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 3, as used by DateUtils, gives LanguageEnum.EN and Locale.ENGLISH before detection
        // runs.
        this((defaultsMask & 1) != 0 ? LanguageEnum.EN : languageEnum, (defaultsMask & 2) != 0 ? Locale.ENGLISH : locale);
    }

    public LocaleUtils(LanguageEnum language, Locale locale) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.language = language;
        this.locale = locale;
        // Runs last so the detected values replace the arguments; with an empty system locale list
        // on API 24 and above, the loop never runs and the arguments stay.
        detectLocale();
    }

    public final LanguageEnum getLanguage() {
        return this.language;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    // Picks German, English or Dutch from the system locales, falling back to US English
    private final void detectLocale() {
        Locale systemLocale;
        // LocaleList exists from API 24; older releases expose only the single configuration
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
            Intrinsics.checkNotNullExpressionValue(systemLocales, "getSystem().configuration.locales");
            int count = systemLocales.size();
            // The first locale with a supported language ends the search. Each unsupported one
            // sets English and US, which stay only if no later locale matches.
            for (int i = 0; i < count; i++) {
                systemLocale = systemLocales.get(i);
                String languageCode = systemLocale.getLanguage();
                // Switch on the String hashCode, confirmed by equals: 'd'(100)*31+'e'(101)=3201
                // for de, 3241 for en, 3518 for nl; a null code gives -1, which matches none and
                // falls back to English.
                int code = languageCode == null ? -1 : languageCode.hashCode();
                if (code != 3201) {
                    if (code != 3241) {
                        if (code == 3518 && languageCode.equals("nl")) {
                            this.language = LanguageEnum.NL;
                            Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                            // The system locale itself is kept, so its region survives, e.g. nl_BE
                            // stays nl_BE rather than becoming plain Dutch.
                            this.locale = systemLocale;
                            return;
                        }
                    } else if (languageCode.equals("en")) {
                        // An English locale such as en_GB keeps its own region; only unsupported
                        // languages fall back to Locale.US.
                        this.language = LanguageEnum.EN;
                        Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                        this.locale = systemLocale;
                        return;
                    }
                } else if (languageCode.equals("de")) {
                    this.language = LanguageEnum.DE;
                    Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                    this.locale = systemLocale;
                    return;
                }
                this.language = LanguageEnum.EN;
                Locale US = Locale.US;
                Intrinsics.checkNotNullExpressionValue(US, "US");
                this.locale = US;
            }
            return;
        } else {
            // Before API 24 a single locale is checked with the same rules, without a loop.
            systemLocale = Resources.getSystem().getConfiguration().locale;
            String languageCode = systemLocale.getLanguage();
            int code = languageCode == null ? -1 : languageCode.hashCode();
            if (code != 3201) {
                if (code != 3241) {
                    if (code == 3518 && languageCode.equals("nl")) {
                        this.language = LanguageEnum.NL;
                        Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                        this.locale = systemLocale;
                        return;
                    }
                } else if (languageCode.equals("en")) {
                    this.language = LanguageEnum.EN;
                    Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                    this.locale = systemLocale;
                    return;
                }
            } else if (languageCode.equals("de")) {
                this.language = LanguageEnum.DE;
                Intrinsics.checkNotNullExpressionValue(systemLocale, "locale");
                this.locale = systemLocale;
                return;
            }
            this.language = LanguageEnum.EN;
            Locale US = Locale.US;
            Intrinsics.checkNotNullExpressionValue(US, "US");
            this.locale = US;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocaleUtils)) {
            return false;
        }
        LocaleUtils that = (LocaleUtils) other;
        // Language enums compare by identity, and locales by value.
        if (this.language != that.language) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, that.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        return this.language.hashCode() * 31 + this.locale.hashCode();
    }

    @Override
    public String toString() {
        return "LocaleUtils(language=" + this.language + ", locale=" + this.locale + ")";
    }
}
