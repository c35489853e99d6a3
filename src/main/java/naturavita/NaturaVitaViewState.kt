/*
 * Runs each command through the strategy first, returns early when no view is attached, calls
 * every attached view, then finishes with afterApply.
 */
package naturavita

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ye.TestGroup

/**
 * Records NaturaVitaView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class NaturaVitaViewState : MvpViewState<NaturaVitaView>(), NaturaVitaView {
    /**
     * beforeApply under SkipStrategy stores nothing, so a link sent while detached is never
     * opened.
     */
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

    /**
     * This is never queued, so its apply runs only if Moxy is handed it directly.
     */
    inner class OpenLinkCommand(val link: String) : ViewCommand<NaturaVitaView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: NaturaVitaView) {
            mvpView.openLink(link)
        }
    }

    /**
     * The newest test group replaces any stored one, so a view attaching later sees only the last
     * group.
     */
    override fun showTestGroup(testGroup: TestGroup) {
        val command = ShowTestGroupCommand(testGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTestGroup(testGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the stored test group when a view attaches.
     */
    inner class ShowTestGroupCommand(val testGroup: TestGroup) : ViewCommand<NaturaVitaView>("showTestGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NaturaVitaView) {
            mvpView.showTestGroup(testGroup)
        }
    }
}
