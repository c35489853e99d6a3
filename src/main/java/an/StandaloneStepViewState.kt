/*
 * Forwards StandaloneStepView calls to attached views through Moxy's command queue. showStep keeps
 * only its latest step, so a recreated view shows the current step again. close is lost when no
 * view is attached and is never replayed.
 */
package an

import hm.OnBoardingScreen
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records StandaloneStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class StandaloneStepViewState : MvpViewState<StandaloneStepView>(), StandaloneStepView {

    override fun showStep(step: OnBoardingScreen) {
        val command = ShowStepCommand(step)
        // Queuing first lets a step set while detached still appear when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStep(step)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepCommand(val step: OnBoardingScreen) : ViewCommand<StandaloneStepView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StandaloneStepView) {
            mvpView.showStep(step)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip means a close issued while detached is lost, so a view that attaches afterwards stays
     * open.
     */
    inner class CloseCommand : ViewCommand<StandaloneStepView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: StandaloneStepView) {
            mvpView.close()
        }
    }
}
