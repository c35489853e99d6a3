/*
 * Moxy view contract; AddToEndSingle keeps only the latest call of each method for replay when the
 * view reattaches.
 */
package reminder.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface ReminderNotificationView : MvpView {
    @AddToEndSingle
    fun setReminderActive(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun setRemindAt(remindAt: LocalTime)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
}
