/*
 * Implements LocaleProvider on top of Android's LocaleList. It caches the converted AppLocaleList
 * under a lock and rebuilds it only when LocaleList.getDefault() returns a different instance than
 * last time. Parsing delegates to Locale.forLanguageTag and logs an error when the result is
 * undetermined.
 */
package app.locale

import android.os.LocaleList
import android.util.Log
import app.platform.SyncLock
import java.util.ArrayList
import java.util.Locale

internal class PlatformLocaleProvider : LocaleProvider {

    private val lock = SyncLock()
    private var cachedLocales: AppLocaleList? = null
    private var lastLocaleList: LocaleList? = null

    override val locales: AppLocaleList
        get() {
            // The platform list is read before the lock is taken. Only the comparison and the
            // cache update are serialized.
            val platformLocales = LocaleList.getDefault()
            synchronized(lock) {
                val cached = cachedLocales
                // The platform list instance is compared by reference
                if (cached == null || platformLocales !== lastLocaleList) {
                    val size = platformLocales.size()
                    val locales = ArrayList<AppLocale>(size)
                    for (i in 0 until size) {
                        locales.add(AppLocale(platformLocales[i]))
                    }
                    val result = AppLocaleList(locales)
                    // Both fields are written together inside the lock, so a later call always
                    // compares against the list that produced the cached result.
                    lastLocaleList = platformLocales
                    cachedLocales = result
                    return result
                }
                return cached
            }
        }

    override fun parseLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        val buildLanguageTag = locale.toLanguageTag()
        // Locale.forLanguageTag yields an empty locale, printed as "und", for ill-formed input
        // such as "en_US". That locale is still returned, and the problem is only logged.
        if (buildLanguageTag == "und") {
            Log.e(
                LocaleLog.tag(),
                "The language tag $languageTag is not well-formed. " +
                        "Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtag delimiter " +
                        "and must be replaced with '-'."
            )
        }
        return locale
    }
}
