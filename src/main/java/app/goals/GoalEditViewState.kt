/*
 * Each GoalSelectionView method here follows the same path: it wraps its arguments in an inner
 * command and passes it to viewCommands.beforeApply so the strategy can queue it. It returns early
 * when no view is attached; otherwise it calls the same method on every attached view and then
 * reports the command to afterApply. Each inner command holds the arguments, and its apply replays
 * the call on a view that attaches later.
 */
package app.goals

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding7.Goal

/**
 * Records GoalSelectionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class GoalEditViewState : MvpViewState<GoalSelectionView>(), GoalSelectionView {

    /**
     * close is tagged with SkipStrategy, so viewCommands does not keep it: a view attached after
     * the call never receives it, and with no view attached the call is lost.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<GoalSelectionView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: GoalSelectionView) {
            mvpView.close()
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier setAvailable command from the queue before adding
     * this one, so a view that attaches later receives only the latest availability.
     */
    override fun setAvailable(isAvailable: Boolean) {
        val command = SetAvailableCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAvailable(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAvailableCommand(val isAvailable: Boolean) : ViewCommand<GoalSelectionView>("setAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GoalSelectionView) {
            mvpView.setAvailable(isAvailable)
        }
    }

    override fun showSelectedGoals(selectedGoals: List<Goal>) {
        val command = ShowSelectedGoalsCommand(selectedGoals)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectedGoals(selectedGoals)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedGoalsCommand(val selectedGoals: List<Goal>) : ViewCommand<GoalSelectionView>("showSelectedGoals", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GoalSelectionView) {
            mvpView.showSelectedGoals(selectedGoals)
        }
    }

    /**
     * showEmptyState and showSelectedGoals have different tags, so a later view can get both in
     * queue order: after selected, then empty, then selected again, it replays empty first and
     * then the newest selected list.
     */
    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStateCommand() : ViewCommand<GoalSelectionView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GoalSelectionView) {
            mvpView.showEmptyState()
        }
    }
}

