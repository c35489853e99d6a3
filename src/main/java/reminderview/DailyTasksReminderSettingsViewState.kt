/*
 * Moxy state for the daily task reminder settings. Both calls use the add-to-end-single strategy,
 * so the queue holds at most one enabled-state command and one time command, and a view that
 * attaches later gets both.
 */
package reminderview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalTime

/**
 * Records DailyTasksReminderSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DailyTasksReminderSettingsViewState : MvpViewState<DailyTasksReminderSettingsView>(), DailyTasksReminderSettingsView {

    override fun showReminderEnabled(isActive: Boolean, hasAnimation: Boolean) {
        val command = ShowReminderEnabledCommand(isActive, hasAnimation)
        // The command is queued before the view check, so a state set while no view is attached is
        // still shown once a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReminderEnabled(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowReminderEnabledCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<DailyTasksReminderSettingsView>("showReminderEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DailyTasksReminderSettingsView) {
            mvpView.showReminderEnabled(isActive, hasAnimation)
        }
    }

    override fun showRemindAt(remindAt: LocalTime) {
        // A new time replaces the queued one. After the times 08:00 and then 09:30, a reattached
        // view sees only 09:30.
        val command = ShowRemindAtCommand(remindAt)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemindAt(remindAt)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRemindAtCommand(val remindAt: LocalTime) : ViewCommand<DailyTasksReminderSettingsView>("showRemindAt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DailyTasksReminderSettingsView) {
            mvpView.showRemindAt(remindAt)
        }
    }
}

