/*
 * Builds a label's title and subtitle from string resources in the context's own locale, and keeps
 * English copies that toString() prints. Subclasses supply the resource ids and optional emoji.
 * Each read of title or subtitle formats the text twice: first with resources forced to English,
 * then with the context's resources. toString() therefore shows only properties that have already
 * been read, and prints "null" for any that have not.
 */
package app.common2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

abstract class AbstractLocalizedLabel(private val localizedResources: Context) {
    protected abstract val subtitleRes: Int
    protected abstract val subtitleEmoji: String?
    protected abstract val titleRes: Int
    protected abstract val titleEmoji: String?

    abstract val name: String

    val subtitle: String
        get() {
            val resId = subtitleRes
            val emoji = subtitleEmoji
            // The English copy is stored before the localized result is returned, so toString()
            // changes only after this property has been read.
            englishSubtitle = formatSubtitle(resId, emoji, resources())
            return formatSubtitle(resId, emoji, localizedResources.resources)
        }

    val title: String
        get() {
            val resId = titleRes
            val emoji = titleEmoji
            englishTitle = formatTitle(resId, emoji, resources())
            return formatTitle(resId, emoji, localizedResources.resources)
        }


    // English versions of the last built title and subtitle, shown by toString()
    private var englishTitle: String? = null
    private var englishSubtitle: String? = null


    // Resources of the same context, forced to the English locale
    private fun resources(): Resources {
        val configuration = localizedResources.resources.configuration
        val enConfiguration = Configuration(configuration)
        enConfiguration.setLocale(Locale.ENGLISH)
        // A new configuration context is created on every call, so every title or subtitle read
        // builds one.
        return localizedResources.createConfigurationContext(enConfiguration).resources
    }

    /**
     * With an emoji, the emoji and the string are joined by one space, for example emoji "E" and
     * text "Period" give "E Period". Without an emoji, only the string is returned.
     */
    open fun formatTitle(titleRes: Int, emoji: String?, res: Resources): String {
        return if (emoji == null) {
            res.getString(titleRes)
        } else {
            String.format(
                Locale.getDefault(),
                "%s %s",
                emoji,
                res.getString(titleRes)
            )
        }
    }

    /**
     * The emoji is ignored here, so a subclass must override this method to show a subtitle emoji.
     */
    open fun formatSubtitle(subtitleRes: Int, emoji: String?, res: Resources): String {
        return res.getString(subtitleRes)
    }

    override fun toString(): String {
        return "$englishTitle / $englishSubtitle"
    }
}
