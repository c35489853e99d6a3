/*
 * Base for holiday offer notifications: subclasses supply a name, a title resource and emojis, and
 * this class turns them into title and subtitle strings. getTitle and getSubtitle each build the
 * text twice, once with English resources to keep a copy for toString and once with the device's
 * resources for the returned value.
 */
package app.notification.holiday

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.util.PercentFormatter
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import java.util.Locale

abstract class EvbeLiaNotification(
    private val context: Context,
    private val now: LocalDate,
    private val reminderDates: List<LocalDate>
) {
    /**
     * Stay null until getTitle and getSubtitle run, so toString shows "null / null" before then.
     */
    private var englishTitle: String? = null
    private var englishSubtitle: String? = null

    abstract val name: String

    private val year: Int = LocalDate.now().year

    protected abstract val titleRes: Int

    /**
     * Built again on every read by copying the current configuration with the English locale into
     * a new configuration context.
     */
    private val englishResources: Resources
        get() {
            val config = context.resources.configuration
            val englishConfig = Configuration(config)
            englishConfig.setLocale(Locale.ENGLISH)
            val context = context.createConfigurationContext(englishConfig)
            return context.resources
        }

    protected abstract val titleEmoji: String

    protected abstract val subtitleEmoji: String

    /**
     * On the final reminder day the lifetime-discount string is chosen, otherwise the unlock-now
     * one; buildSubtitle repeats the same date check to pick the format arguments.
     */
    protected open val subtitleRes: Int
        get() {
            return if (now.isEqual(reminderDates.last())) {
                R.string.holiday_offer_notification_subtitle_lifetime_discount
            } else {
                R.string.holiday_offer_notification_subtitle_unlock_now
            }
        }

    fun getTitle(): String {
        val titleRes = this.titleRes
        val titleEmoji = this.titleEmoji
        englishTitle = buildTitle(titleRes, titleEmoji, englishResources)
        return buildTitle(titleRes, titleEmoji, context.resources)
    }

    protected open fun buildSubtitle(
        subtitleRes: Int,
        emoji: String,
        res: Resources,
    ): String {
        // The final-day string gets the formatted 80 percent and the emoji, the other gets only
        // the percent, so subtitleEmoji is ignored on earlier days.
        return if (now.isEqual(reminderDates.last())) {
            res.getString(
                subtitleRes,
                PercentFormatter.format(80),
                emoji
            )
        } else {
            res.getString(
                subtitleRes,
                PercentFormatter.format(80)
            )
        }
    }

    open fun buildTitle(titleRes: Int, emoji: String, res: Resources): String {
        return "$emoji ${res.getString(titleRes)}"
    }

    fun getSubtitle(): String {
        val subtitleRes = this.subtitleRes
        val subtitleEmoji = this.subtitleEmoji
        englishSubtitle = buildSubtitle(subtitleRes, subtitleEmoji, englishResources)
        return buildSubtitle(subtitleRes, subtitleEmoji, context.resources)
    }

    override fun toString(): String = "$englishTitle / $englishSubtitle"
}
