/*
 * Moxy view state that records each OvulationReminderView call and forwards it to the attached
 * views. Every override wraps its arguments in an inner command and passes it to
 * viewCommands.beforeApply, so the queue stores it under its strategy. Then, only if a view is
 * attached, it calls the same method on each view and ends with afterApply. A view that attaches
 * later gets the queued commands through their apply methods.
 */
package ovulation.reminder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalTime

/**
 * Records OvulationReminderView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OvulationReminderViewState : MvpViewState<OvulationReminderView>(), OvulationReminderView {

    override fun showDaysBeforeOvulation(daysBeforeOvulation: Int) {
        val command = ShowDaysBeforeOvulationCommand(daysBeforeOvulation)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped; a view
        // attaching later receives it through the command's apply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDaysBeforeOvulation(daysBeforeOvulation)
        }
        // Runs only after every attached view got the call, letting the strategy act on a
        // delivered command.
        viewCommands.afterApply(command)
    }

    inner class ShowDaysBeforeOvulationCommand(val daysBeforeOvulation: Int) : ViewCommand<OvulationReminderView>("showDaysBeforeOvulation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OvulationReminderView) {
            mvpView.showDaysBeforeOvulation(daysBeforeOvulation)
        }
    }

    override fun setActiveState(isActive: Boolean, hasAnimation: Boolean) {
        val command = SetActiveStateCommand(isActive, hasAnimation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setActiveState(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags are stored, so a replay after reattaching repeats hasAnimation as it was first
     * sent.
     */
    inner class SetActiveStateCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<OvulationReminderView>("setActiveState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OvulationReminderView) {
            mvpView.setActiveState(isActive, hasAnimation)
        }
    }

    override fun setRemindTime(remindAt: LocalTime) {
        val command = SetRemindTimeCommand(remindAt)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRemindTime(remindAt)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRemindTimeCommand(val remindAt: LocalTime) : ViewCommand<OvulationReminderView>("setRemindTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OvulationReminderView) {
            mvpView.setRemindTime(remindAt)
        }
    }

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

    /**
     * A null text is stored and replayed as null, like any other value.
     */
    inner class SetNotificationTextCommand(val notificationText: String?) : ViewCommand<OvulationReminderView>("setNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OvulationReminderView) {
            mvpView.setNotificationText(notificationText)
        }
    }
}
