/*
 * Supplies the title and subtitle string resources for a discount notification, choosing the
 * subtitle by comparing the given day with the sale's reminder dates.
 */
package holiday.notification

import android.content.Context
import com.gartavio.womancalendar.R
import app.common2.AbstractLocalizedLabel
import org.threeten.bp.LocalDate

class SecondOvulationDiscountNotification(
    context: Context,
    private val now: LocalDate,
    private val reminderDates: List<LocalDate>
) : AbstractLocalizedLabel(context) {

    override val name: String = "Second Ovulation Discount"

    override val titleRes: Int get() {
        return R.string.paywall_personal_sale_personal_discount_emoji
    }

    /**
     * Only the last date is checked, so any other day, even one outside the list, gets the gift
     * subtitle; an empty list makes last() throw NoSuchElementException.
     */
    override val subtitleRes: Int get() {
        // The last reminder day gets the "hurry" subtitle
        return if (now.isEqual(reminderDates.last())) {
            R.string.holiday_offer_notification_subtitle_hurry
        } else {
            R.string.holiday_offer_notification_subtitle_gift
        }
    }

    override val titleEmoji: Nothing? = null

    override val subtitleEmoji: Nothing? = null
}
