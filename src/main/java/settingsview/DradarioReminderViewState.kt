/*
 * Queues and forwards ContraceptionReminderSettingsView calls for Moxy, with the same steps in
 * every override. Each builds a command and passes it to beforeApply, then returns if no view is
 * attached. Otherwise it calls each view and then afterApply. closeWithResult uses
 * OneExecutionStateStrategy and the other five methods use AddToEndSingleStrategy. So the close
 * result is a one-time event, while the other calls are state that a recreated view gets back.
 */
package settingsview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import reminderview.ContraceptionReminderSettingsView

/**
 * Records ContraceptionReminderSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DradarioReminderViewState : MvpViewState<ContraceptionReminderSettingsView>(), ContraceptionReminderSettingsView {

    override fun closeWithResult(isChanged: Boolean) {
        val command = CloseWithResultCommand(isChanged)
        // Under the one-execution strategy this queues the command. If no view is attached, the
        // early return below keeps it queued, and the next view to attach runs it once.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeWithResult(isChanged)
        }
        // For the one-execution strategy, afterApply drops the command from the queue, so a view
        // that attaches after the close is not closed again.
        viewCommands.afterApply(command)
    }

    /**
     * isChanged is stored in the command, so a close queued while detached still reports the same
     * value when it is finally applied.
     */
    inner class CloseWithResultCommand(val isChanged: Boolean) : ViewCommand<ContraceptionReminderSettingsView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.closeWithResult(isChanged)
        }
    }

    override fun setTitleForSource(isFromNotes: Boolean) {
        val command = SetTitleForSourceCommand(isFromNotes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTitleForSource(isFromNotes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps a single SetTitleForSourceCommand: a later call replaces the earlier
     * one, so a new view gets the title for the latest isFromNotes.
     */
    inner class SetTitleForSourceCommand(val isFromNotes: Boolean) : ViewCommand<ContraceptionReminderSettingsView>("setTitleForSource", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.setTitleForSource(isFromNotes)
        }
    }

    override fun setDradarioMethod(methodPosition: Int) {
        val command = SetDradarioMethodCommand(methodPosition)
        // Queuing happens before the view check. For example, setDradarioMethod(2) while detached,
        // then setDradarioMethod(4), leaves only position 4 to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDradarioMethod(methodPosition)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDradarioMethodCommand(val methodPosition: Int) : ViewCommand<ContraceptionReminderSettingsView>("setDradarioMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.setDradarioMethod(methodPosition)
        }
    }

    /**
     * The method string is stored as given and replayed unchanged. It is replaced only by the next
     * showDradarioMethod call, not by setDradarioMethod.
     */
    override fun showDradarioMethod(dradarioMethod: String) {
        val command = ShowDradarioMethodCommand(dradarioMethod)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDradarioMethod(dradarioMethod)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDradarioMethodCommand(val dradarioMethod: String) : ViewCommand<ContraceptionReminderSettingsView>("showDradarioMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.showDradarioMethod(dradarioMethod)
        }
    }

    /**
     * Both flags travel in one command, so isActive and hasAnimation are replaced as a pair. A
     * replay of setReminderActive(true, true) passes hasAnimation true again.
     */
    override fun setReminderActive(isActive: Boolean, hasAnimation: Boolean) {
        val command = SetReminderActiveCommand(isActive, hasAnimation)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReminderActive(isActive, hasAnimation)
        }
        viewCommands.afterApply(command)
    }

    inner class SetReminderActiveCommand(val isActive: Boolean, val hasAnimation: Boolean) : ViewCommand<ContraceptionReminderSettingsView>("setReminderActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.setReminderActive(isActive, hasAnimation)
        }
    }

    /**
     * A view that attaches later receives only the latest isNotificationsEnabled value.
     */
    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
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

    inner class SetNotificationsEnabledCommand(val isNotificationsEnabled: Boolean) : ViewCommand<ContraceptionReminderSettingsView>("setNotificationsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContraceptionReminderSettingsView) {
            mvpView.setNotificationsEnabled(isNotificationsEnabled)
        }
    }
}

