/*
 * Eid al-Fitr notification content that, unlike the other offers, gives the first reminder day its
 * own title emoji as well as the last.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class EidAlFitrOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Eid al-Fitr"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_eid_al_fitr

    override val titleEmoji: String
        get() {
            // Branches are checked in order, so with a single date, where first and last are the
            // same day, the last-day emoji wins; with D1, D2, D3, D2 falls to the else branch.
            return when {
                now.isEqual(reminderDates.last()) -> {
                    "\uD83D\uDD4C" //:mosque:
                }
                now.isEqual(reminderDates.first()) -> {
                    "\uD83C\uDF19" //:moon:
                }
                else -> {
                    "✨"
                }
            }
        }

    override val subtitleEmoji: String
        get() {
            return if (now.isEqual(reminderDates.last())) {
                "✨" //:sparkles:
            } else
                ""
        }

}
