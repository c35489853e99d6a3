/*
 * Each OnBoardingView call becomes a command that passes through viewCommands before it reaches
 * any view, so a view that attaches later can be brought up to date. showStep keeps only its
 * latest step for replay. The three navigation calls run once, either on the views attached now
 * or, if there are none, on the next view to attach.
 */
package view

import hm.OnBoardingScreen
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records OnBoardingView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class OnBoardingViewState : MvpViewState<OnBoardingView>(), OnBoardingView {

    override fun showStep(step: OnBoardingScreen) {
        apply(ShowStepCommand(step)) { it.showStep(step) }
    }

    override fun removeLastStep() {
        apply(RemoveLastStepCommand()) { it.removeLastStep() }
    }

    override fun openRootScreen() {
        apply(OpenRootScreenCommand()) { it.openRootScreen() }
    }

    override fun openReviewPayWall() {
        apply(OpenReviewPayWallCommand()) { it.openReviewPayWall() }
    }

    /**
     * The command is what the strategy queues for replay, and call is what runs on the views
     * attached now. beforeApply comes first so that a call made with no view attached is still
     * queued. afterApply is reached only after delivery, and that is where a one-execution command
     * leaves the queue.
     */
    private fun apply(command: ViewCommand<OnBoardingView>, call: (OnBoardingView) -> Unit) {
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
     * For example, showStep(a) then showStep(b) leaves only b queued, since AddToEndSingleStrategy
     * replaces the earlier command of this class.
     */
    inner class ShowStepCommand(val step: OnBoardingScreen) : ViewCommand<OnBoardingView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.showStep(step)
    }

    inner class RemoveLastStepCommand : ViewCommand<OnBoardingView>("removeLastStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.removeLastStep()
    }

    inner class OpenRootScreenCommand : ViewCommand<OnBoardingView>("openRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.openRootScreen()
    }

    inner class OpenReviewPayWallCommand : ViewCommand<OnBoardingView>("openReviewPayWall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnBoardingView) = mvpView.openReviewPayWall()
    }
}
