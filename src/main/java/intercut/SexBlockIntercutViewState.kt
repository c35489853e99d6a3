/*
 * Wraps each call in a command, queues it according to its strategy, and sends it to the attached
 * views. Only the latest showIntercut is kept for replay; completeStep is delivered only to views
 * attached at that moment.
 */
package intercut

import app.onboarding.insight.InsightType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records SexBlockIntercutView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SexBlockIntercutViewState : MvpViewState<SexBlockIntercutView>(), SexBlockIntercutView {

    override fun showIntercut(intercut: InsightType) {
        // If showIntercut is called twice, only the second insight stays queued, so a view that
        // attaches later sees just that one.
        val command = ShowIntercutCommand(intercut)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showIntercut(intercut)
        }
        viewCommands.afterApply(command)
    }

    override fun completeStep(result: ScopeResult) {
        // SkipStrategy keeps nothing, so this completion is lost if no view is attached.
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowIntercutCommand(val intercut: InsightType) : ViewCommand<SexBlockIntercutView>("showIntercut", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexBlockIntercutView) {
            mvpView.showIntercut(intercut)
        }
    }

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<SexBlockIntercutView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SexBlockIntercutView) {
            mvpView.completeStep(result)
        }
    }
}
