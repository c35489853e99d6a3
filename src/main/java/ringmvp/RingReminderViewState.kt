/*
 * Each override wraps its arguments in a command and registers it with viewCommands before
 * touching any view. It then calls the same method on every attached view and reports the command
 * as applied. With no view attached it returns right after beforeApply, so the command still waits
 * in the queue and is replayed when a view attaches.
 */
package ringmvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalDate

/**
 * Records RingReminderMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class RingReminderViewState : MvpViewState<RingReminderMvpView>(), RingReminderMvpView {

    override fun setNotificationTime(hour: Int, minute: Int) {
        val command = SetNotificationTimeCommand(hour, minute)
        // beforeApply runs even when no view is attached, which is what lets a later view receive
        // this call.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationTime(hour, minute)
        }
        // Reached only when at least one view got the call.
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy an earlier command of this kind is dropped: calls with (8, 30)
     * then (9, 0) leave only (9, 0) to replay.
     */
    inner class SetNotificationTimeCommand(val hour: Int, val minute: Int) : ViewCommand<RingReminderMvpView>("setNotificationTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RingReminderMvpView) {
            mvpView.setNotificationTime(hour, minute)
        }
    }

    /**
     * Follows the same record, deliver, confirm order as setNotificationTime.
     */
    override fun setInsertionDate(startDate: LocalDate) {
        val command = SetInsertionDateCommand(startDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInsertionDate(startDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the date it was given, so a view that attaches later sees the last date sent.
     */
    inner class SetInsertionDateCommand(val startDate: LocalDate) : ViewCommand<RingReminderMvpView>("setInsertionDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RingReminderMvpView) {
            mvpView.setInsertionDate(startDate)
        }
    }

    /**
     * Kept apart from setNotificationTime: each has its own command class, so neither replaces the
     * other in the queue.
     */
    override fun setNewRingNotificationTime(hour: Int, minute: Int) {
        val command = SetNewRingNotificationTimeCommand(hour, minute)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNewRingNotificationTime(hour, minute)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNewRingNotificationTimeCommand(val hour: Int, val minute: Int) : ViewCommand<RingReminderMvpView>("setNewRingNotificationTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RingReminderMvpView) {
            mvpView.setNewRingNotificationTime(hour, minute)
        }
    }

    /**
     * A null text is recorded and delivered as null, with no substitution.
     */
    override fun setNewRingNotificationText(notificationText: String?) {
        val command = SetNewRingNotificationTextCommand(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNewRingNotificationText(notificationText)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNewRingNotificationTextCommand(val notificationText: String?) : ViewCommand<RingReminderMvpView>("setNewRingNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RingReminderMvpView) {
            mvpView.setNewRingNotificationText(notificationText)
        }
    }

    /**
     * Same order as the other overrides; without a view only the queued command remains.
     */
    override fun setExtractionNotificationText(notificationText: String?) {
        val command = SetExtractionNotificationTextCommand(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setExtractionNotificationText(notificationText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the last extraction text, null included, to a view that attaches later.
     */
    inner class SetExtractionNotificationTextCommand(val notificationText: String?) : ViewCommand<RingReminderMvpView>("setExtractionNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RingReminderMvpView) {
            mvpView.setExtractionNotificationText(notificationText)
        }
    }
}

