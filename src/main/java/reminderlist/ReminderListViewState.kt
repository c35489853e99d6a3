/*
 * Moxy state for the reminder list. The list call goes through the add-to-end-single strategy and
 * is kept for views that attach later, while each open call uses the skip strategy and reaches
 * only the views attached at that moment. Every method follows the same order: build the command,
 * pass it to viewCommands, return early if there is no view, forward to every view, then call
 * afterApply.
 */
package reminderlist

import app.meta.SettingsBase
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ReminderListView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReminderListViewState : MvpViewState<ReminderListView>(), ReminderListView {

    override fun showReminders(reminderEntities: List<SettingsBase>) {
        val command = ShowRemindersCommand(reminderEntities)
        // The strategy drops any earlier list command and queues this one, so however many times
        // the list is refreshed, a reattached view receives only the latest list.
        viewCommands.beforeApply(command)
        // With no view attached, the list stays queued and is shown when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReminders(reminderEntities)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list is held as given, so the replayed list is the same instance that was passed in.
     */
    inner class ShowRemindersCommand(val reminderEntities: List<SettingsBase>) : ViewCommand<ReminderListView>("showReminders", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.showReminders(reminderEntities)
        }
    }

    override fun openDailyTasksReminder() {
        val command = OpenDailyTasksReminderCommand()
        // The skip strategy stores nothing, so an open call made while no view is attached is
        // lost, and no settings screen opens when a view comes back.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openDailyTasksReminder()
        }
        // The skip strategy has nothing to clear here; the call keeps the shape that every view
        // state method shares.
        viewCommands.afterApply(command)
    }

    inner class OpenDailyTasksReminderCommand() : ViewCommand<ReminderListView>("openDailyTasksReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openDailyTasksReminder()
        }
    }

    /**
     * The call goes to every attached view at once, so with two views attached, both receive it.
     */
    override fun openOvulationReminder() {
        val command = OpenOvulationReminderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openOvulationReminder()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenOvulationReminderCommand() : ViewCommand<ReminderListView>("openLorveNia", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openOvulationReminder()
        }
    }

    override fun openPeriodReminder() {
        val command = OpenPeriodReminderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPeriodReminder()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPeriodReminderCommand() : ViewCommand<ReminderListView>("openPeriodReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openPeriodReminder()
        }
    }

    override fun openPeriodEndReminder() {
        val command = OpenPeriodEndReminderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPeriodEndReminder()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPeriodEndReminderCommand() : ViewCommand<ReminderListView>("openPeriodEndReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openPeriodEndReminder()
        }
    }

    override fun openDelayReminder() {
        val command = OpenDelayReminderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openDelayReminder()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenDelayReminderCommand() : ViewCommand<ReminderListView>("openDelayReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openDelayReminder()
        }
    }

    /**
     * The reminder type rides in the command and goes unchanged to every attached view. Like the
     * other open calls, it is not kept.
     */
    override fun openMultitimeReminder(reminderType: Int) {
        val command = OpenMultitimeReminderCommand(reminderType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openMultitimeReminder(reminderType)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenMultitimeReminderCommand(val reminderType: Int) : ViewCommand<ReminderListView>("openMultitimeReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openMultitimeReminder(reminderType)
        }
    }

    override fun openDradarioReminder() {
        val command = OpenDradarioReminderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // Returning here ends the call without effect, since nothing was queued.
            return
        }
        for (view in views) {
            view.openDradarioReminder()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenDradarioReminderCommand() : ViewCommand<ReminderListView>("openDradarioReminder", SkipStrategy::class.java) {
        override fun apply(mvpView: ReminderListView) {
            mvpView.openDradarioReminder()
        }
    }
}
