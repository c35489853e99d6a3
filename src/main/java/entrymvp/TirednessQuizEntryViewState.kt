package entrymvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records TirednessQuizEntryMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TirednessQuizEntryViewState : MvpViewState<TirednessQuizEntryMvpView>(), TirednessQuizEntryMvpView {

    override fun showEntryStep() {
        val command = ShowEntryStepCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEntryStep()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEntryStepCommand() : ViewCommand<TirednessQuizEntryMvpView>("showEntryStep", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizEntryMvpView) {
            mvpView.showEntryStep()
        }
    }
}
