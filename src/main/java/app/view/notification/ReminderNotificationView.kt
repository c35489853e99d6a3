/*
 * Moxy view for reminder settings; AddToEndSingle keeps only each setter's latest call in the view
 * state to replay on attach.
 */
package app.view.notification

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate

interface ReminderNotificationView : MvpView {

    @AddToEndSingle
    fun setNotificationTime(hour: Int, minute: Int)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)

    @AddToEndSingle
    fun setPatchStartDate(startDate: LocalDate)

}
