package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class ValentineNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override fun getName(): String {
        return "Valentine"
    }

    override fun getTitleRes(): Int {
        return R.string.holiday_offer_notification_title_valentine
    }

    /**
     * An empty reminderDates list makes last() throw. The final reminder date switches the title
     * emoji.
     */
    override fun getTitleEmoji(): String {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83d\udc97\ufe0f\ufe0f"
        }
    }

    /**
     * The subtitle emoji appears only on the final reminder date; earlier days return an empty
     * string.
     */
    override fun getSubtitleEmoji(): String {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83c\udf81\ud83d\udc97"
        } else {
            ""
        }
    }
}
