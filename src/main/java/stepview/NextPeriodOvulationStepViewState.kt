/*
 * Sits between the presenter and the step's views. Each call wraps its arguments in a command,
 * hands it to the command queue, forwards it to every attached view, and then lets the queue
 * finish with it. The date is kept for replay; the result is not.
 */
package stepview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate
import stepresult.StepResult

/**
 * Records NextPeriodOvulationStepView calls for Moxy and replays them to views that attach later,
 * as each method's strategy says.
 */
class NextPeriodOvulationStepViewState : MvpViewState<NextPeriodOvulationStepView>(), NextPeriodOvulationStepView {

    /**
     * Under AddToEndSingle, beforeApply drops an earlier setNextDate from the queue and adds this
     * one. A view that attaches later gets only the latest date, even if no view was attached when
     * it was sent.
     */
    override fun setNextDate(isPregnancyFlow: Boolean, nextDate: LocalDate) {
        val command = SetNextDateCommand(isPregnancyFlow, nextDate)
        viewCommands.beforeApply(command)
        // With no view attached the command is only queued, and afterApply is not reached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextDate(isPregnancyFlow, nextDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The "setNextDate" tag is the name under which the strategy finds and replaces earlier
     * commands.
     */
    inner class SetNextDateCommand(val isPregnancyFlow: Boolean, val nextDate: LocalDate) : ViewCommand<NextPeriodOvulationStepView>("setNextDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NextPeriodOvulationStepView) {
            mvpView.setNextDate(isPregnancyFlow, nextDate)
        }
    }

    /**
     * Under SkipStrategy nothing is queued, so a result sent while no view is attached is lost.
     */
    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<NextPeriodOvulationStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: NextPeriodOvulationStepView) {
            mvpView.sendResult(result)
        }
    }
}
