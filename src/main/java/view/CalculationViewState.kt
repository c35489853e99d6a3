/*
 * All three overrides go through the private apply helper, passing a command for storage and a
 * lambda for the live call to each attached view; the command's own apply is used only when stored
 * commands are replayed.
 */
package view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CalculationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CalculationViewState : MvpViewState<CalculationView>(), CalculationView {

    override fun fadeInRoot() {
        apply(FadeInRootCommand()) { it.fadeInRoot() }
    }

    /**
     * fadeInRoot and showContent have separate tags, so a later view gets each once, in the order
     * of their last calls.
     */
    override fun showContent() {
        apply(ShowContentCommand()) { it.showContent() }
    }

    /**
     * onStepResult uses SkipStrategy: with no view attached the result is dropped.
     */
    override fun onStepResult(result: StepResult) {
        apply(OnStepResultCommand(result)) { it.onStepResult(result) }
    }

    /**
     * beforeApply runs first so a stored command is kept even when hasNotView returns early and
     * afterApply is skipped.
     */
    private fun apply(command: ViewCommand<CalculationView>, call: (CalculationView) -> Unit) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class FadeInRootCommand : ViewCommand<CalculationView>("fadeInRoot", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.fadeInRoot()
        }
    }

    inner class ShowContentCommand : ViewCommand<CalculationView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.showContent()
        }
    }

    inner class OnStepResultCommand(val result: StepResult) : ViewCommand<CalculationView>("onStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.onStepResult(result)
        }
    }
}
