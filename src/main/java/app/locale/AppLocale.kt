/*
 * Wraps a java.util.Locale and bases identity on its formatted language tag. equals, hashCode and
 * toString all go through languageTag, so two wrappers around distinct Locale objects with the
 * same tag are equal and hash alike. Both the string constructor and default read
 * LocaleProviderHolder's current provider on every call.
 */
package app.locale

import java.util.Locale

class AppLocale(
    private val platformLocale: Locale
) {
    companion object {
        val default: AppLocale
            get() = LocaleProviderHolder.get().locales.get(0)
    }

    constructor(languageTag: String) : this(LocaleProviderHolder.get().parseLanguageTag(languageTag))

    fun getPlatformLocale(): Locale = platformLocale

    val languageTag: String
        get() = LanguageTags.format(platformLocale)

    override fun equals(other: Any?): Boolean {
        if (null === other) {
            return false
        } else if (other !is AppLocale) {
            return false
        } else if (this === other) {
            return true
        }
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
