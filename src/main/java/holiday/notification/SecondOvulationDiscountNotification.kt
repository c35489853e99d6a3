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

    override fun getName(): String = "Second Ovulation Discount"

    override fun getTitleRes(): Int {
        return R.string.paywall_personal_sale_personal_discount_emoji
    }

    /**
     * reminderDates must not be empty, since last() throws on an empty list. Only an exact match
     * with the final date picks "hurry".
     */
    override fun getSubtitleRes(): Int {
        // The last reminder day gets the "hurry" subtitle
        return if (now.isEqual(reminderDates.last())) {
            R.string.holiday_offer_notification_subtitle_hurry
        } else {
            R.string.holiday_offer_notification_subtitle_gift
        }
    }

    /**
     * Neither title nor subtitle shows an emoji; the Nothing? type allows only null.
     */
    override fun getTitleEmoji(): Nothing? = null

    override fun getSubtitleEmoji(): Nothing? = null
}
