/*
 * Each method wraps its arguments in a command and registers it with viewCommands before sending
 * it to the attached views. The command's strategy decides whether it stays in the replay queue.
 * Under AddToEndSingle, the step and progress commands replace any earlier command of the same
 * kind. Under Skip, the finish command is never kept.
 */
package innerentry

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboardingstep.EntryStep
import stepresult.StepResult

/**
 * Records the lifestyle entry's InnerEntryView calls for Moxy and replays them to views that
 * attach later, as each method's strategy says.
 */
class LifestyleEntryViewState : MvpViewState<InnerEntryView>(), InnerEntryView {

    override fun showStep(step: EntryStep, index: Int, total: Int) {
        val command = ShowStepCommand(step, index, total)
        // This runs even when no view is attached, so the command is already queued for replay
        // when a view attaches.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here, and afterApply is not called.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step, index, total)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest showStep survives in the queue: if steps 1 and then 2 were shown, a view
     * attaching later receives only step 2.
     */
    inner class ShowStepCommand(val step: EntryStep, val index: Int, val total: Int) :
        ViewCommand<InnerEntryView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InnerEntryView) {
            mvpView.showStep(step, index, total)
        }
    }

    override fun updateProgress(index: Int, total: Int) {
        val command = UpdateProgressCommand(index, total)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateProgress(index, total)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val index: Int, val total: Int) :
        ViewCommand<InnerEntryView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InnerEntryView) {
            mvpView.updateProgress(index, total)
        }
    }

    /**
     * Under SkipStrategy nothing is queued, so a result sent while no view is attached is lost.
     */
    override fun finishWithResult(result: StepResult) {
        val command = FinishWithResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val result: StepResult) :
        ViewCommand<InnerEntryView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: InnerEntryView) {
            mvpView.finishWithResult(result)
        }
    }
}
