/*
 * Moxy view state for EditableView: each call is recorded in viewCommands before it reaches the
 * views, so a view that attaches later gets the kept commands replayed. Every method takes the
 * same steps: it builds the command, calls beforeApply, returns early when no view is attached,
 * calls each attached view, then calls afterApply. Five of the six commands use
 * AddToEndSingleStrategy, and showNothing uses SkipStrategy.
 */
package pinsetup

import app.view.*
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records EditableView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class EditableViewState : MvpViewState<EditableView>(), EditableView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply comes first so the strategy can record the command even when no view is
        // attached to receive it now.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and afterApply runs only once views have
        // received the command.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showLoading in the queue, so a view that
     * reattaches sees it once, not once per call.
     */
    inner class ShowLoadingCommand() : ViewCommand<EditableView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.showLoading()
        }
    }

    override fun showStartedState(isStarted: Boolean) {
        val command = ShowStartedStateCommand(isStarted)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStartedState(isStarted)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is captured so a replay repeats the last value: after showStartedState(true) and
     * then showStartedState(false), only false is replayed.
     */
    inner class ShowStartedStateCommand(val isStarted: Boolean) : ViewCommand<EditableView>("showStartedState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.showStartedState(isStarted)
        }
    }

    override fun setEditMode(isEditMode: Boolean) {
        val command = SetEditModeCommand(isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditMode(isEditMode)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditModeCommand(val isEditMode: Boolean) : ViewCommand<EditableView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.setEditMode(isEditMode)
        }
    }

    override fun showNothing() {
        val command = ShowNothingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNothing()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so a showNothing issued while no view is attached is lost rather
     * than replayed.
     */
    inner class ShowNothingCommand() : ViewCommand<EditableView>("showNothing", SkipStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.showNothing()
        }
    }

    override fun setEditModeVisible(isEditMode: Boolean) {
        val command = SetEditModeVisibleCommand(isEditMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditModeVisible(isEditMode)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditModeVisibleCommand(val isEditMode: Boolean) : ViewCommand<EditableView>("setEditModeVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.setEditModeVisible(isEditMode)
        }
    }

    override fun showSaveSuccess() {
        val command = ShowSaveSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSaveSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because AddToEndSingleStrategy keeps it, the save success is shown again to a view that
     * attaches later.
     */
    inner class ShowSaveSuccessCommand() : ViewCommand<EditableView>("showSaveSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditableView) {
            mvpView.showSaveSuccess()
        }
    }
}

