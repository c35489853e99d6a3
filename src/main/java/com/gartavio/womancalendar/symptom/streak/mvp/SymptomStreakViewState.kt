package com.gartavio.womancalendar.symptom.streak.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records SymptomStreakView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SymptomStreakViewState : MvpViewState<SymptomStreakView>(), SymptomStreakView {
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

    inner class CloseCommand : ViewCommand<SymptomStreakView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SymptomStreakView) {
            mvpView.close()
        }
    }
}
