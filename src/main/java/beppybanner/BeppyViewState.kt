package beppybanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records BeppyView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class BeppyViewState : MvpViewState<BeppyView>(), BeppyView {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<BeppyView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: BeppyView) {
            mvpView.openLink(link)
        }
    }
}
