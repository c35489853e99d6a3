/*
 * Turns each showCyclePhase call into a command that Moxy records in its queue before forwarding
 * the phase to every attached view.
 */
package app.cyclephase

import app.cycle3.CyclePhase
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records CyclePhaseView calls for Moxy and replays the latest phase to views that attach later.
 */
class CyclePhaseViewState : MvpViewState<CyclePhaseView>(), CyclePhaseView {

    override fun showCyclePhase(cyclePhase: CyclePhase) {
        val command = ShowCyclePhaseCommand(cyclePhase)
        // The command is queued before the view check, so a phase sent while no view is attached
        // is still kept and reaches the next view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCyclePhase(cyclePhase)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCyclePhaseCommand(val cyclePhase: CyclePhase) : ViewCommand<CyclePhaseView>("showCyclePhase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CyclePhaseView) {
            mvpView.showCyclePhase(cyclePhase)
        }
    }
}
