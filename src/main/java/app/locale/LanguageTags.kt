/*
 * Formats a Locale as a BCP 47 language tag string.
 */
package app.locale

import java.util.Locale

internal object LanguageTags {

    fun format(locale: Locale): String = locale.toLanguageTag()
}
