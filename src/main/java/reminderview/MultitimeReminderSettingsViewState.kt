/*
 * Moxy state for the multi-time reminder settings. All five calls use the add-to-end-single
 * strategy, so the queue holds at most one command of each kind. A reattached view is rebuilt from
 * the latest active state, text, time list, day list and notifications flag. Each method queues
 * its command, forwards it to every attached view, then calls afterApply.
 */
package reminderview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalTime
import reminder.model.DayOfWeek2

/**
 * Records MultitimeReminderSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MultitimeReminderSettingsViewState : MvpViewState<MultitimeReminderSettingsView>(), MultitimeReminderSettingsView {

    override fun setNotificationSettingsActive(isActive: Boolean, hasAnimation: Boolean) {
        val command = SetNotificationSettingsActiveCommand(isActive, hasAnimation)
        // The command is queued before the view check, so a state set while no view is attached is
        // not lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationSettingsActive(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNotificationSettingsActiveCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<MultitimeReminderSettingsView>("setNotificationSettingsActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultitimeReminderSettingsView) {
            mvpView.setNotificationSettingsActive(isActive, hasAnimation)
        }
    }

    override fun showNotificationText(notificationText: String?, reminderType: Int) {
        // The text and the reminder type travel in one command, so a newer call replaces both. A
        // null text is kept like any other value.
        val command = ShowNotificationTextCommand(notificationText, reminderType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationText(notificationText, reminderType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNotificationTextCommand(val notificationText: String?, val reminderType: Int) : ViewCommand<MultitimeReminderSettingsView>("showNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultitimeReminderSettingsView) {
            mvpView.showNotificationText(notificationText, reminderType)
        }
    }

    override fun showTimes(timeList: List<LocalTime>) {
        // The whole list is one command. Sending three times and then two leaves only the two-item
        // list for replay, and an empty list replaces a full one the same way.
        val command = ShowTimesCommand(timeList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTimes(timeList)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTimesCommand(val timeList: List<LocalTime>) : ViewCommand<MultitimeReminderSettingsView>("showTimes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultitimeReminderSettingsView) {
            mvpView.showTimes(timeList)
        }
    }

    override fun showReminderDays(reminderDaysOfWeek: List<DayOfWeek2>) {
        // The days are stored and forwarded in the order given, with no sorting.
        val command = ShowReminderDaysCommand(reminderDaysOfWeek)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReminderDays(reminderDaysOfWeek)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list as passed, so the replay sees the same list instance.
     */
    inner class ShowReminderDaysCommand(val reminderDaysOfWeek: List<DayOfWeek2>) : ViewCommand<MultitimeReminderSettingsView>("showReminderDays", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultitimeReminderSettingsView) {
            mvpView.showReminderDays(reminderDaysOfWeek)
        }
    }

    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        // As with the other calls, a later call replaces the queued flag, so a reattached view
        // sees the last flag sent.
        val command = SetNotificationsEnabledCommand(isNotificationsEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationsEnabled(isNotificationsEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNotificationsEnabledCommand(val isNotificationsEnabled: Boolean) : ViewCommand<MultitimeReminderSettingsView>("setNotificationsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultitimeReminderSettingsView) {
            mvpView.setNotificationsEnabled(isNotificationsEnabled)
        }
    }
}
