/*
 * Supplies the Ramadan title text and emoji for a holiday notification. It chooses among three
 * title emoji by whether today is the last reminder date, the first, or neither.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class RamadanNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override val name: String get() {
        return "Ramadan"
    }

    override val titleRes: Int get() {
        return R.string.holiday_offer_notification_title_ramadan
    }

    override val titleEmoji: String get() {
        // The last-date check comes first, so with a single reminder date the last-day emoji wins.
        // An empty list makes last() throw NoSuchElementException.
        if (today.isEqual(reminderDates.last())) {
            return "\ud83d\udd4c"
        }

        return if (today.isEqual(reminderDates.first())) {
            "\ud83c\udf19"
        } else {
            "\u2728"
        }
    }

    override val subtitleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\u2728"
        } else {
            ""
        }
    }
}
