/*
 * Queues and forwards DelayReminderSettingsView calls. Each override wraps its arguments in an
 * inner command and hands it to Moxy's command queue. If views are attached, it then calls each of
 * them directly. All three commands use AddToEndSingleStrategy, so the queue keeps only the latest
 * call of each method. A view that attaches later receives those calls through each command's
 * apply.
 */
package settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalTime

/**
 * Records DelayReminderSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DelayReminderSettingsViewState : MvpViewState<DelayReminderSettingsView>(), DelayReminderSettingsView {

    override fun setDelayState(isActive: Boolean, hasAnimation: Boolean) {
        val command = SetDelayStateCommand(isActive, hasAnimation)
        // The command is queued before the view check, so a call made while no view is attached is
        // kept. For example, setDelayState(true, true) followed by setDelayState(false, false)
        // leaves only the second call to replay.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here, afterApply is skipped, and the queued
        // command waits for the next view to attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDelayState(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    /**
     * On replay, apply passes back the stored arguments unchanged, hasAnimation included.
     */
    inner class SetDelayStateCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<DelayReminderSettingsView>("setDelayState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DelayReminderSettingsView) {
            mvpView.setDelayState(isActive, hasAnimation)
        }
    }

    override fun showRemindAt(remindAt: LocalTime) {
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

    inner class ShowRemindAtCommand(val remindAt: LocalTime) : ViewCommand<DelayReminderSettingsView>("showRemindAt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DelayReminderSettingsView) {
            mvpView.showRemindAt(remindAt)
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

    inner class SetNotificationTextCommand(val notificationText: String?) : ViewCommand<DelayReminderSettingsView>("setNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DelayReminderSettingsView) {
            mvpView.setNotificationText(notificationText)
        }
    }
}

