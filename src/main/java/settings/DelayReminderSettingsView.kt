/*
 * Contract for the delay reminder settings screen; each method is AddToEndSingle, so a recreated
 * view gets back each method's latest call.
 */
package settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface DelayReminderSettingsView : MvpView {

    @AddToEndSingle
    fun setDelayState(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun showRemindAt(remindAt: LocalTime)

    @AddToEndSingle
    fun setNotificationText(notificationText: String?)
}
