/*
 * Each view method runs the same three steps: wrap its arguments in a command, let the command
 * queue file it by its strategy, then call the method on every attached view. The command is
 * queued before the check for attached views, so a call made while no view is attached is kept,
 * and its inner command's apply later replays it. All five commands use AddToEndSingleStrategy, so
 * the queue holds only the latest call of each kind: setPillsCount with 21 and then 28 leaves one
 * command, which replays 28.
 */
package app.pills.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalDate

/**
 * Records PillPackReminderView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PillPackReminderViewState : MvpViewState<PillPackReminderView>(), PillPackReminderView {

    override fun setNotificationTime(hour: Int, minute: Int) {
        val command = SetNotificationTimeCommand(hour, minute)
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and only the queued command carries it to the
        // next view.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationTime(hour, minute)
        }
        // Reached only after every live view has received the call.
        viewCommands.afterApply(command)
    }

    inner class SetNotificationTimeCommand(val hour: Int, val minute: Int) : ViewCommand<PillPackReminderView>("setNotificationTime", AddToEndSingleStrategy::class.java) {
        /**
         * The replay path runs when a view attaches later, with the arguments captured when the
         * call was made.
         */
        override fun apply(mvpView: PillPackReminderView) {
            mvpView.setNotificationTime(hour, minute)
        }
    }

    /**
     * A null text is queued and replayed as null, like any other value.
     */
    override fun setNotificationText(notificationText: String?) {
        val command = SetNotificationTextCommand(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationText(notificationText)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNotificationTextCommand(val notificationText: String?) : ViewCommand<PillPackReminderView>("setNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillPackReminderView) {
            mvpView.setNotificationText(notificationText)
        }
    }

    override fun setPackageDate(startDate: LocalDate) {
        val command = SetPackageDateCommand(startDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPackageDate(startDate)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPackageDateCommand(val startDate: LocalDate) : ViewCommand<PillPackReminderView>("setPackageDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillPackReminderView) {
            mvpView.setPackageDate(startDate)
        }
    }

    override fun setPillsCount(pillsCount: Int) {
        val command = SetPillsCountCommand(pillsCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPillsCount(pillsCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A later setPillsCount call replaces this command in the queue instead of adding a second
     * one.
     */
    inner class SetPillsCountCommand(val pillsCount: Int) : ViewCommand<PillPackReminderView>("setPillsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillPackReminderView) {
            mvpView.setPillsCount(pillsCount)
        }
    }

    override fun setReminderRepeatState(isRepetitive: Boolean) {
        val command = SetReminderRepeatStateCommand(isRepetitive)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReminderRepeatState(isRepetitive)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the last flag sent, so a view that attaches after a switch shows the current repeat
     * state.
     */
    inner class SetReminderRepeatStateCommand(val isRepetitive: Boolean) : ViewCommand<PillPackReminderView>("setReminderRepeatState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillPackReminderView) {
            mvpView.setReminderRepeatState(isRepetitive)
        }
    }
}
