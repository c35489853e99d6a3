/*
 * Stands between the finish step's presenter and its views. Each call wraps its arguments in a
 * command, offers it to Moxy's queue, forwards it to every attached view, then tells the queue it
 * ran. Both showResult overloads use SkipStrategy, so a result sent with no view attached is lost.
 * openVideo uses OneExecutionStateStrategy, so the link waits for the next view and plays once.
 */
package f30

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records KotexFinishStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class KotexFinishStepViewState : MvpViewState<KotexFinishStepView>(), KotexFinishStepView {

    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays only where its strategy put it, and for a
        // skipped result that means nowhere.
        if (hasNotView()) {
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

    override fun openVideo(link: String) {
        val command = OpenVideoCommand(link)
        viewCommands.beforeApply(command)
        // An openVideo call made while detached stays queued and is delivered when a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openVideo(link)
        }
        // afterApply drops the one-execution command here, so a later attach does not open the
        // video again.
        viewCommands.afterApply(command)
    }

    inner class ShowStepResultCommand(val result: OnBoardingStepResult) : ViewCommand<KotexFinishStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: KotexFinishStepView) {
            mvpView.showResult(result)
        }
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<KotexFinishStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: KotexFinishStepView) {
            mvpView.showResult(result)
        }
    }

    inner class OpenVideoCommand(val link: String) : ViewCommand<KotexFinishStepView>("openVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: KotexFinishStepView) {
            mvpView.openVideo(link)
        }
    }
}
