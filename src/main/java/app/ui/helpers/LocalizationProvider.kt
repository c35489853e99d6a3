/*
 * Chooses an ordinal-number formatter from the default locale's language and caches it for the
 * life of the process. The first read of provider resolves the locale, builds the matching
 * formatter and stores it; later reads return that same instance. Nothing in this object clears
 * the cache, so a change of default locale after the first read does not change the formatter.
 */
package app.ui.helpers

import app.ordinal.format.ArrayOrdinalFormatter as CatalanOrdinalFormatter
import app.ordinal.format.ChiOrdinalFormatter
import app.ordinal.format.DashYOrdinalFormatter
import app.ui.ordinal.FeedItem as EnglishOrdinalFormatter
import app.ordinal.format.OrdinalFormatter
import app.ordinal.format.PlainOrdinalFormatter
import app.ordinal.format.PrefixYaOrdinalFormatter
import app.ordinal.format.SteDeOrdinalFormatter
import app.ordinal.format.TamilOrdinalFormatter
import app.ordinal.format.TeluguOrdinalFormatter
import app.ordinal.format.UkrainianOrdinalFormatter
import app.ordinal.format.VowelHarmonyOrdinalFormatter
import java.util.Locale

object LocalizationProvider {

    /**
     * Stays null until provider is first read, then holds the formatter every later read returns.
     */
    private var cachedProvider: OrdinalFormatter? = null

    val provider: OrdinalFormatter
        get() {
            cachedProvider?.let { return it }
            val ordinalFormatter = getOrdinalFormatter()
            cachedProvider = ordinalFormatter
            return ordinalFormatter
        }

    private fun getOrdinalFormatter(): OrdinalFormatter {
        var ordinalFormatter: OrdinalFormatter
        // The locale is read only on the first access to provider, because later calls return the
        // cached value.
        val locale = Locale.getDefault()
        val language = locale.language
        // Matching is by prefix of the language code. For example, a default of Locale("uk", "UA")
        // has language "uk" and gets UkrainianOrdinalFormatter. Filipino ("fil") shares the
        // English branch.
        ordinalFormatter = when {
            language.startsWith("ru") -> {
                DashYOrdinalFormatter()
            }
            language.startsWith("en") || language.startsWith("fil") -> {
                EnglishOrdinalFormatter()
            }
            language.startsWith("sw") -> {
                PrefixYaOrdinalFormatter()
            }
            language.startsWith("af") -> {
                SteDeOrdinalFormatter()
            }
            language.startsWith("az") -> {
                VowelHarmonyOrdinalFormatter()
            }
            language.startsWith("ca") -> {
                CatalanOrdinalFormatter()
            }
            language.startsWith("uk") -> {
                UkrainianOrdinalFormatter()
            }
            language.startsWith("uz") -> {
                ChiOrdinalFormatter()
            }
            language.startsWith("ta") -> {
                TamilOrdinalFormatter()
            }
            language.startsWith("te") -> {
                TeluguOrdinalFormatter()
            }
            else -> {
                // Any language not listed above, such as "de", falls through to
                // PlainOrdinalFormatter.
                PlainOrdinalFormatter()
            }
        }
        return ordinalFormatter
    }
}
