/*
 * Moxy view for daily task reminder settings; the latest value of each call is replayed when a
 * view reattaches.
 */
package reminderview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalTime

interface DailyTasksReminderSettingsView : MvpView {

    @AddToEndSingle
    fun showReminderEnabled(isActive: Boolean, hasAnimation: Boolean)

    @AddToEndSingle
    fun showRemindAt(remindAt: LocalTime)
}
