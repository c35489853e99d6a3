/*
 * Each view method builds its command and hands it, with a lambda making the same call, to the
 * private apply helper. That helper runs one sequence for all four methods: the queue sees the
 * command, the call runs on every attached view, then afterApply follows.
 */
package to

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding7.Goal
import stepresult.StepResult

/**
 * Records MultichoiceGoalView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MultichoiceGoalViewState : MvpViewState<MultichoiceGoalView>(), MultichoiceGoalView {

    override fun showSelectedGoals(selectedGoals: List<Goal>) {
        apply(ShowSelectedGoalsCommand(selectedGoals)) { it.showSelectedGoals(selectedGoals) }
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        apply(SetNextButtonEnabledCommand(enabled)) { it.setNextButtonEnabled(enabled) }
    }

    override fun showNextStep() {
        apply(ShowNextStepCommand()) { it.showNextStep() }
    }

    override fun completeStep(result: StepResult) {
        apply(CompleteStepCommand(result)) { it.completeStep(result) }
    }

    /**
     * Returns before the lambda and afterApply when no view is attached, so only what beforeApply
     * did for the strategy remains.
     */
    private fun apply(command: ViewCommand<MultichoiceGoalView>, call: (MultichoiceGoalView) -> Unit) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest selection stays queued: showSelectedGoals([a]) then showSelectedGoals([a,
     * b]) while detached replays just [a, b].
     */
    inner class ShowSelectedGoalsCommand(val selectedGoals: List<Goal>) : ViewCommand<MultichoiceGoalView>("showSelectedGoals", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.showSelectedGoals(selectedGoals)
        }
    }

    /**
     * Likewise, setNextButtonEnabled(false) then setNextButtonEnabled(true) leaves only true for a
     * view that attaches later.
     */
    inner class SetNextButtonEnabledCommand(val enabled: Boolean) : ViewCommand<MultichoiceGoalView>("setNextButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.setNextButtonEnabled(enabled)
        }
    }

    /**
     * The queue skips navigation commands, so they are lost when no view is attached.
     */
    inner class ShowNextStepCommand : ViewCommand<MultichoiceGoalView>("showNextStep", SkipStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.showNextStep()
        }
    }

    inner class CompleteStepCommand(val result: StepResult) : ViewCommand<MultichoiceGoalView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: MultichoiceGoalView) {
            mvpView.completeStep(result)
        }
    }
}
