/*
 * Moxy view state for the onboarding period length step. Each method wraps its call in a command,
 * lets the command's strategy decide in beforeApply whether to queue it, returns early when no
 * view is attached, and otherwise calls every attached view before afterApply. Range and chosen
 * length are add-to-end-single, so a new view gets the latest of each; completeStep and showResult
 * are skip.
 */
package periodlength

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PeriodLengthView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PeriodLengthViewState : MvpViewState<PeriodLengthView>(), PeriodLengthView {

    override fun setRange(min: Int, max: Int) {
        val command = SetRangeCommand(min, max)
        // If setRange is called twice before a view attaches, only the second bounds are kept; for
        // example 2 to 10 followed by 3 to 8 leaves just 3 to 8 for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRange(min, max)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRangeCommand(val min: Int, val max: Int) : ViewCommand<PeriodLengthView>("setRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.setRange(min, max)
        }
    }

    override fun showPeriodLength(periodLength: Int) {
        val command = ShowPeriodLengthCommand(periodLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPeriodLength(periodLength)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPeriodLengthCommand(val periodLength: Int) : ViewCommand<PeriodLengthView>("showPeriodLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.showPeriodLength(periodLength)
        }
    }

    override fun completeStep(result: ScopeResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        // With no view, the completion is dropped, because skip queued nothing in beforeApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<PeriodLengthView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.completeStep(result)
        }
    }

    /**
     * This showResult takes an OnBoardingStepResult and comes from the GameResultView parent; it
     * is skip, so nothing is kept if no view is attached.
     */
    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepResultCommand(val result: OnBoardingStepResult) : ViewCommand<PeriodLengthView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.showResult(result)
        }
    }
}
