/*
 * Connects the next period or ovulation presenter to its views. Each call becomes a command that
 * goes to Moxy's command queue and then straight to every attached view. The date shown is queued
 * for replay; finishing the step reaches only the views attached at the time.
 */
package nextperiod

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate
import stepresult.StepResult

/**
 * Records NextPeriodOvulationView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class NextPeriodOvulationViewState : MvpViewState<NextPeriodOvulationView>(), NextPeriodOvulationView {

    override fun showNextDate(nextOvulation: Boolean, date: LocalDate) {
        val command = ShowNextDateCommand(nextOvulation, date)
        // beforeApply runs the AddToEndSingle strategy first, dropping any earlier showNextDate
        // command so only the newest date is replayed.
        viewCommands.beforeApply(command)
        // With no view attached, the queued date waits for the next view that attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNextDate(nextOvulation, date)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNextDateCommand(val nextOvulation: Boolean, val date: LocalDate) :
        ViewCommand<NextPeriodOvulationView>("showNextDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NextPeriodOvulationView) {
            mvpView.showNextDate(nextOvulation, date)
        }
    }

    override fun finishStep(result: StepResult) {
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

    inner class FinishStepCommand(val result: StepResult) :
        ViewCommand<NextPeriodOvulationView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: NextPeriodOvulationView) {
            mvpView.finishStep(result)
        }
    }
}
