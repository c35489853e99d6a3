/*
 * Moxy view contract for a reminder screen. AddToEndSingle keeps only each command's latest call
 * and replays it on reattach.
 */
package reminder.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface ReminderView : MvpView {

    @AddToEndSingle
    fun setActiveWithAnimation(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun showDaysBeforeNewCycle(daysBeforeNewCycle: Int)

    @AddToEndSingle
    fun setRemindTime(remindAt: LocalTime)

    /**
     * Null is accepted here.
     */
    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
}
