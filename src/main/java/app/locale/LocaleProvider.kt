/*
 * Supplies the locale list and language-tag parsing that AppLocale relies on.
 */
package app.locale

import java.util.Locale

interface LocaleProvider {
    val locales: AppLocaleList
    fun parseLanguageTag(languageTag: String): Locale
}
