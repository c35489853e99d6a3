/*
 * Supplies the title, subtitle and emoji for a localized label, and every choice depends on
 * whether now equals the last reminder date. On that final day the subtitle resource is formatted
 * with the 80 percent value and the subtitle emoji. On other days it gets only the percentage, and
 * subtitleEmoji is null.
 */
package notification

import android.content.Context
import android.content.res.Resources
import app.common2.AbstractLocalizedLabel
import app.util.PercentFormatter
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

internal class TrialCancelledNotification(
    context: Context,
    private val now: LocalDate,
    private val reminderDates: List<LocalDate>
) : AbstractLocalizedLabel(context) {

    override val name: String get() {
        return "Canceled Trial"
    }

    override val titleRes: Int get() {
        return R.string.paywall_trial_cancelled_sale_title
    }

    override val subtitleRes: Int get() {
        // reminderDates must not be empty, because last() throws NoSuchElementException. isEqual
        // compares calendar dates only.
        if (now.isEqual(reminderDates.last())) {
            return R.string.holiday_offer_notification_subtitle_lifetime_discount
        }
        return R.string.holiday_offer_notification_subtitle_unlock_now
    }

    override val subtitleEmoji: String? get() {
        if (now.isEqual(reminderDates.last())) {
            return "\uD83D\uDC9D"   // Emoji: heart with ribbon
        }
        return null
    }

    override val titleEmoji: String get() {
        if (now.isEqual(reminderDates.last())) {
            return "\uD83D\uDD25"   // Emoji: fire
        }
        return "\uD83D\uDC9D"  // Emoji: heart with ribbon
    }

    override fun formatSubtitle(subtitleRes: Int, emoji: String?, res: Resources): String {
        // The format arguments must match the chosen resource: the final-day string takes the
        // percentage and the emoji, while the other string takes the percentage alone.
        if (now.isEqual(reminderDates.last())) {
            return res.getString(
                subtitleRes,
                PercentFormatter.format(80),
                emoji
            )
        }
        return res.getString(
            subtitleRes,
            PercentFormatter.format(80)
        )
    }

    companion object
}
