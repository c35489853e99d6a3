/*
 * Commands a ring reminder screen takes from its presenter; each is AddToEndSingle, so Moxy keeps
 * only the latest call of each method and replays it to a view that attaches later.
 */
package ringmvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface RingReminderMvpView : MvpView {

    @AddToEndSingle
    fun setNotificationTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setInsertionDate(startDate: LocalDate)

    @AddToEndSingle
    fun setNewRingNotificationTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setNewRingNotificationText(notificationText: String?)

    @AddToEndSingle
    fun setExtractionNotificationText(notificationText: String?)
}
