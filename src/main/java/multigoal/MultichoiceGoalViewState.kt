/*
 * Each method turns its call into a command, lets viewCommands queue it by strategy, returns early
 * if no view is attached, and otherwise calls each view and then afterApply. Four commands use
 * AddToEndSingleStrategy and keep only their latest call, and showResult uses SkipStrategy and is
 * never queued. showRestoreCompleted uses OneExecutionStateStrategy, which keeps it queued until
 * one view receives it and then removes it.
 */
package multigoal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding7.Goal
import scope.ScopeResult

/**
 * Records MultichoiceGoalView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MultichoiceGoalViewState : MvpViewState<MultichoiceGoalView>(), MultichoiceGoalView {

    override fun setInitialState(isSexGoalAvailable: Boolean, isUnderstandBodyGoalAvailable: Boolean) {
        val command = SetInitialStateCommand(isSexGoalAvailable, isUnderstandBodyGoalAvailable)
        viewCommands.beforeApply(command)
        // With no view attached, the command is left queued, and under AddToEndSingleStrategy it
        // stays there for every view that attaches later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInitialState(isSexGoalAvailable, isUnderstandBodyGoalAvailable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a second setInitialState replaces both together.
     */
    inner class SetInitialStateCommand(val isSexGoalAvailable: Boolean, val isUnderstandBodyGoalAvailable: Boolean) : ViewCommand<MultichoiceGoalView>("setInitialState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.setInitialState(isSexGoalAvailable, isUnderstandBodyGoalAvailable)
        }
    }

    /**
     * onDataLoaded carries no value, yet its AddToEndSingle command stays queued, so a view
     * attaching after loading is told too; repeated calls still leave just one command.
     */
    override fun onDataLoaded() {
        val command = OnDataLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDataLoaded()
        }
        viewCommands.afterApply(command)
    }

    inner class OnDataLoadedCommand() : ViewCommand<MultichoiceGoalView>("onDataLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.onDataLoaded()
        }
    }

    /**
     * The command keeps this list reference, and with one selection and then a second sent while
     * no view is attached, only the second list is replayed.
     */
    override fun setSelectedGoals(selectedGoals: List<Goal>) {
        val command = SetSelectedGoalsCommand(selectedGoals)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSelectedGoals(selectedGoals)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSelectedGoalsCommand(val selectedGoals: List<Goal>) : ViewCommand<MultichoiceGoalView>("setSelectedGoals", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.setSelectedGoals(selectedGoals)
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        val command = SetContinueEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setContinueEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetContinueEnabledCommand(val isEnabled: Boolean) : ViewCommand<MultichoiceGoalView>("setContinueEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.setContinueEnabled(isEnabled)
        }
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        // A result sent while no view is attached is dropped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<MultichoiceGoalView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.showResult(result)
        }
    }

    override fun showRestoreCompleted() {
        val command = ShowRestoreCompletedCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps the command queued; when a view attaches, Moxy replays
        // it and then removes it, so it runs once.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRestoreCompleted()
        }
        // With a view present, afterApply removes the command now, so a view attaching later never
        // sees it.
        viewCommands.afterApply(command)
    }

    inner class ShowRestoreCompletedCommand() : ViewCommand<MultichoiceGoalView>("showRestoreCompleted", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.showRestoreCompleted()
        }
    }
}
