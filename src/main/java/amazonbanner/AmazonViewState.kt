/*
 * Forwards AmazonView calls to the attached banner views through Moxy's command queue. openLink
 * and hide use SkipStrategy and are neither stored nor replayed, so they act only on views
 * attached when the call is made. showTestGroup keeps its latest call, which a banner view gets
 * again when it attaches.
 */
package amazonbanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import testgroup.AmazonTestGroup

/**
 * Records AmazonView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AmazonViewState : MvpViewState<AmazonView>(), AmazonView {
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

    inner class OpenLinkCommand(val link: String) : ViewCommand<AmazonView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: AmazonView) {
            mvpView.openLink(link)
        }
    }

    override fun hide() {
        val command = HideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hide()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, a hide call is dropped, so a banner that attaches afterwards is not
     * hidden by it.
     */
    inner class HideCommand : ViewCommand<AmazonView>("hide", SkipStrategy::class.java) {
        override fun apply(mvpView: AmazonView) {
            mvpView.hide()
        }
    }

    override fun showTestGroup(testGroup: AmazonTestGroup) {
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
     * Replacing by tag means two calls leave one stored command, holding the second test group.
     */
    inner class ShowTestGroupCommand(val testGroup: AmazonTestGroup) : ViewCommand<AmazonView>("showTestGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AmazonView) {
            mvpView.showTestGroup(testGroup)
        }
    }
}
