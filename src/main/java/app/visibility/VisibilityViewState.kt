/*
 * Wraps each setCanShow call in a command, records it, then passes it to every attached view.
 */
package app.visibility

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records VisibilityView calls for Moxy and replays the latest to views that attach later.
 */
class VisibilityViewState : MvpViewState<VisibilityView>(), VisibilityView {

    override fun setCanShow(canShow: Boolean) {
        val command = SetCanShowCommand(canShow)
        // Recorded before the view check, so setCanShow(true) then setCanShow(false) with no view
        // attached leaves only false to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCanShow(canShow)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCanShowCommand(val canShow: Boolean) : ViewCommand<VisibilityView>("setCanShow", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VisibilityView) {
            mvpView.setCanShow(canShow)
        }
    }
}
