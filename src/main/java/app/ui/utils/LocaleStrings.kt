/*
 * Picks an ordinal formatter from the default locale's language code and keeps it for the rest of
 * the process.
 */
package app.ui.utils

import app.ui.ordinal.FeedItem
import app.ordinal.OrdinalFormatter
import app.ordinal.SteDeOrdinalFormatter
import app.ordinal.TurkishOrdinalFormatter
import app.ordinal.ArrayOrdinalFormatter
import app.ordinal.PlainNumberFormatter
import app.ordinal.SuffixYOrdinalFormatter
import app.ordinal.PrefixYaOrdinalFormatter
import app.ordinal.TamilOrdinalFormatter
import app.ordinal.TeluguOrdinalFormatter
import app.ordinal.UkrainianOrdinalFormatter
import app.ordinal.ChuvashOrdinalFormatter

import java.util.Locale

object LocaleStrings {
    /**
     * Filled on the first getStrings call and never reset, so a later change of the default locale
     * is not picked up.
     */
    private var cachedStrings: OrdinalFormatter? = null

    fun getStrings(): OrdinalFormatter {
        if (cachedStrings != null) return cachedStrings!!

        val language = Locale.getDefault().language

        // Matches by prefix of the language code, e.g. "en" or "fil" gives FeedItem and "uk" gives
        // UkrainianOrdinalFormatter; no listed prefix starts another, so branch order does not
        // change the result, and any unlisted language falls back to PlainNumberFormatter.
        cachedStrings = when {
            language.startsWith("en") || language.startsWith("fil") -> FeedItem()
            language.startsWith("af")                              -> SteDeOrdinalFormatter()
            language.startsWith("az")                              -> TurkishOrdinalFormatter()
            language.startsWith("ca")                              -> ArrayOrdinalFormatter()
            language.startsWith("ru")                              -> SuffixYOrdinalFormatter()
            language.startsWith("uk")                              -> UkrainianOrdinalFormatter()
            language.startsWith("sw")                              -> PrefixYaOrdinalFormatter()
            language.startsWith("uz")                              -> ChuvashOrdinalFormatter()
            language.startsWith("ta")                              -> TamilOrdinalFormatter()
            language.startsWith("te")                              -> TeluguOrdinalFormatter()
            else -> PlainNumberFormatter()
        }

        return cachedStrings!!
    }
}
