/*
 * Two showResult overloads, one taking OnBoardingStepResult and one taking ScopeResult, follow the
 * same sequence. Each builds a command, hands it to the strategy and returns if no view is
 * attached; otherwise it calls each view and finishes with afterApply.
 */
package c30

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records TirednessAssessmentDescriptionStepView calls for Moxy; both are skipped for views that
 * attach later.
 */
class TirednessAssessmentDescriptionStepViewState : MvpViewState<TirednessAssessmentDescriptionStepView>(),
    TirednessAssessmentDescriptionStepView {

    /**
     * This overload is declared above TirednessAssessmentDescriptionStepView, in GameResultView,
     * and takes OnBoardingStepResult.
     */
    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            // With no view attached the call is lost, because SkipStrategy kept nothing.
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepResultCommand(val result: OnBoardingStepResult) :
        ViewCommand<TirednessAssessmentDescriptionStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessAssessmentDescriptionStepView) {
            mvpView.showResult(result)
        }
    }

    /**
     * Shares the showResult tag with ShowStepResultCommand. Since SkipStrategy stores neither, the
     * shared tag never makes one replace the other.
     */
    inner class ShowResultCommand(val result: ScopeResult) :
        ViewCommand<TirednessAssessmentDescriptionStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessAssessmentDescriptionStepView) {
            mvpView.showResult(result)
        }
    }
}
