/*
 * Moxy view state for LactofloreneView. Each override wraps its argument in a command, runs it
 * through the queue's strategy in beforeApply, calls every attached view and finishes with
 * afterApply. With no view attached, it stops after beforeApply.
 */
package g9

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ye.LactofloreneTestGroup

/**
 * Records LactofloreneView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LactofloreneViewState : MvpViewState<LactofloreneView>(), LactofloreneView {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        // An openLink made with no view attached is lost, since SkipStrategy keeps nothing to
        // replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<LactofloreneView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: LactofloreneView) {
            mvpView.openLink(link)
        }
    }

    override fun showTestGroup(testGroup: LactofloreneTestGroup) {
        val command = ShowTestGroupCommand(testGroup)
        viewCommands.beforeApply(command)
        // AddToEndSingle drops the earlier queued command with this tag, so a view attaching after
        // two calls is shown only the second test group.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTestGroup(testGroup)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTestGroupCommand(val testGroup: LactofloreneTestGroup) : ViewCommand<LactofloreneView>("showTestGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LactofloreneView) {
            mvpView.showTestGroup(testGroup)
        }
    }
}
