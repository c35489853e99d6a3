/*
 * Each call goes to Moxy's queue through beforeApply and, if views are attached, to each of them
 * and then afterApply. A link opened while no view is attached is lost; the test group is kept, so
 * an attaching view gets it.
 */
package d9

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ye.FreedomTestGroup

/**
 * Records FreedomView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class FreedomViewState : MvpViewState<FreedomView>(), FreedomView {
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

    inner class OpenLinkCommand(val link: String) : ViewCommand<FreedomView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: FreedomView) {
            mvpView.openLink(link)
        }
    }

    override fun setFreedomTestGroup(freedomTestGroup: FreedomTestGroup) {
        val command = SetFreedomTestGroupCommand(freedomTestGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFreedomTestGroup(freedomTestGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest test group stays queued: a new call removes the earlier command with the
     * same tag before appending itself.
     */
    inner class SetFreedomTestGroupCommand(val freedomTestGroup: FreedomTestGroup) : ViewCommand<FreedomView>("setFreedomTestGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FreedomView) {
            mvpView.setFreedomTestGroup(freedomTestGroup)
        }
    }
}
