/*
 * Moxy view state for the pill-taking screen. Each PillsReminderTakeView call becomes a command
 * that its strategy queues, that goes to every attached view, and that replays from the queue when
 * a view attaches later. The three state calls keep only their latest command, and
 * finishWithResult is delivered once.
 */
package take

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records PillsReminderTakeView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PillsReminderTakeViewState : MvpViewState<PillsReminderTakeView>(), PillsReminderTakeView {

    override fun setYesterdayVisible(isVisible: Boolean) {
        val command = SetYesterdayVisibleCommand(isVisible)
        // beforeApply runs first, so the command is queued even with no view attached. Under
        // AddToEndSingle an earlier setYesterdayVisible is dropped, so a late view sees only the
        // newest value.
        viewCommands.beforeApply(command)
        // With no attached view the call stops here, before afterApply, and the command stays
        // queued for the next view.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setYesterdayVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetYesterdayVisibleCommand(val isVisible: Boolean) : ViewCommand<PillsReminderTakeView>("setYesterdayVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillsReminderTakeView) {
            mvpView.setYesterdayVisible(isVisible)
        }
    }

    /**
     * A null isYesterdayTaken is stored as is and replayed as null.
     */
    override fun updatePillState(isTodayTaken: Boolean, isYesterdayTaken: Boolean?) {
        val command = UpdatePillStateCommand(isTodayTaken, isYesterdayTaken)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updatePillState(isTodayTaken, isYesterdayTaken)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdatePillStateCommand(val isTodayTaken: Boolean, val isYesterdayTaken: Boolean?) : ViewCommand<PillsReminderTakeView>("updatePillState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillsReminderTakeView) {
            mvpView.updatePillState(isTodayTaken, isYesterdayTaken)
        }
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        val command = SetSaveEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSaveEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSaveEnabledCommand(val isEnabled: Boolean) : ViewCommand<PillsReminderTakeView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PillsReminderTakeView) {
            mvpView.setSaveEnabled(isEnabled)
        }
    }

    override fun finishWithResult(isSaved: Boolean) {
        val command = FinishWithResultCommand(isSaved)
        // OneExecution appends the command. If no view is attached it stays queued, and the next
        // view to attach finishes with this result.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(isSaved)
        }
        // afterApply removes the command under OneExecution, so a view attaching after delivery
        // does not finish again.
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val isSaved: Boolean) : ViewCommand<PillsReminderTakeView>("finishWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PillsReminderTakeView) {
            mvpView.finishWithResult(isSaved)
        }
    }
}

