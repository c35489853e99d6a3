/*
 * Every method queues its command under its strategy and returns if no view is attached. Otherwise
 * it calls each view and ends with afterApply. The two calculation commands are kept for replay;
 * finishStep and showResult are not.
 */
package calculation

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records CalculationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CalculationViewState : MvpViewState<CalculationView>(), CalculationView {

    override fun startCalculation() {
        val command = StartCalculationCommand()
        // Queued before the view check, so a view that attaches later still gets the start.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startCalculation()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops earlier commands of this class before adding, so at most one
     * start is ever queued.
     */
    inner class StartCalculationCommand : ViewCommand<CalculationView>("startCalculation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.startCalculation()
        }
    }

    override fun completeCalculation() {
        val command = CompleteCalculationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeCalculation()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate class from StartCalculationCommand, so both stay queued. After start and
     * then complete, a newly attached view is replayed start first, then complete.
     */
    inner class CompleteCalculationCommand : ViewCommand<CalculationView>("completeCalculation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.completeCalculation()
        }
    }

    override fun finishStep(result: ScopeResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped for later views, so a finish sent while no view is attached is lost.
     */
    inner class FinishStepCommand(val result: ScopeResult) : ViewCommand<CalculationView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.finishStep(result)
        }
    }

    /**
     * showResult comes from GameResultView rather than CalculationView itself, and it is never
     * replayed.
     */
    override fun showResult(result: OnBoardingStepResult) {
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

    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<CalculationView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CalculationView) {
            mvpView.showResult(result)
        }
    }
}
