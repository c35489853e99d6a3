/*
 * Each call is wrapped in a command, handed to the command queue, then run on every attached view.
 */
package tirednesscard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records CardView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CardViewState : MvpViewState<CardView>(), CardView {

    override fun openAssessmentScreen() {
        val command = OpenAssessmentScreenCommand()
        // The queue sees the command before the view check, so its strategy takes effect even when
        // no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openAssessmentScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so a call made with no view attached is lost.
     */
    inner class OpenAssessmentScreenCommand() : ViewCommand<CardView>("openAssessmentScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.openAssessmentScreen()
        }
    }

    override fun onViewDestroyed() {
        val command = OnViewDestroyedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onViewDestroyed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest onViewDestroyed command in the queue, so a view
     * that attaches later gets it once.
     */
    inner class OnViewDestroyedCommand() : ViewCommand<CardView>("onViewDestroyed", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.onViewDestroyed()
        }
    }
}

