package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class WomensDayNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override fun getName(): String {
        return "March 8"
    }

    override fun getTitleRes(): Int {
        return R.string.holiday_offer_notification_title_8_march
    }

    override fun getTitleEmoji(): String {
        // An empty reminderDates list makes last() throw. The final reminder date swaps the title
        // emoji.
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83d\udc9d"
        }
    }

    /**
     * The subtitle emoji appears only on the final reminder date; other days return an empty
     * string.
     */
    override fun getSubtitleEmoji(): String {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udc9d"
        } else {
            ""
        }
    }
}
