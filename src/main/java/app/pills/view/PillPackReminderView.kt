/*
 * Moxy view contract for the pill-pack reminder screen. AddToEndSingle keeps only the latest call
 * of each setter and replays it when the view reattaches.
 */
package app.pills.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface PillPackReminderView : MvpView {
    @AddToEndSingle
    fun setNotificationTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)

    @AddToEndSingle
    fun setPackageDate(startDate: LocalDate)

    @AddToEndSingle
    fun setPillsCount(pillsCount: Int)

    @AddToEndSingle
    fun setReminderRepeatState(isRepetitive: Boolean)
}
