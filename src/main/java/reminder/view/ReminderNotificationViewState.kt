/*
 * Moxy state for the reminder notification settings screen. Each of its three calls is queued
 * under the add-to-end-single strategy before it is forwarded, so a view that attaches later gets
 * the latest active state, time and text.
 */
package reminder.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalTime

/**
 * Records ReminderNotificationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReminderNotificationViewState : MvpViewState<ReminderNotificationView>(), ReminderNotificationView {

    override fun setReminderActive(isActive: Boolean, hasAnimation: Boolean) {
        val command = SetReminderActiveCommand(isActive, hasAnimation)
        // The command is queued before the view check, so the call is kept even while no view is
        // attached. This strategy replaces any earlier command of the same kind with the new one.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReminderActive(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel together, so a replay repeats the animation flag of the last call as well
     * as its active state.
     */
    inner class SetReminderActiveCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<ReminderNotificationView>("setReminderActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReminderNotificationView) {
            mvpView.setReminderActive(isActive, hasAnimation)
        }
    }

    override fun setRemindAt(remindAt: LocalTime) {
        val command = SetRemindAtCommand(remindAt)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRemindAt(remindAt)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRemindAtCommand(val remindAt: LocalTime) : ViewCommand<ReminderNotificationView>("setRemindAt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReminderNotificationView) {
            mvpView.setRemindAt(remindAt)
        }
    }

    /**
     * A null text is queued and forwarded like any other value, and it replaces an earlier
     * non-null one.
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

    inner class SetNotificationTextCommand(val notificationText: String?) : ViewCommand<ReminderNotificationView>("setNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReminderNotificationView) {
            mvpView.setNotificationText(notificationText)
        }
    }
}

