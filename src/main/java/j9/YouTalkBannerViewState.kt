/*
 * Each method wraps its argument in a command and notifies the command queue before and after
 * delivering the call to every attached view. When no view is attached, it returns early without
 * delivery.
 */
package j9

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ye.TestGroup

/**
 * Records YouTalkBannerContract calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class YouTalkBannerViewState : MvpViewState<YouTalkBannerContract>(), YouTalkBannerContract {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        // beforeApply comes first so the queue keeps or drops the command by its strategy even
        // when no view is attached. Under SkipStrategy the openLink command is not kept.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<YouTalkBannerContract>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: YouTalkBannerContract) {
            mvpView.openLink(link)
        }
    }

    override fun setTestGroup(testGroup: TestGroup) {
        val command = SetTestGroupCommand(testGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTestGroup(testGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest setTestGroup command, so a view that attaches later
     * receives just the last group.
     */
    inner class SetTestGroupCommand(val testGroup: TestGroup) : ViewCommand<YouTalkBannerContract>("setTestGroup", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YouTalkBannerContract) {
            mvpView.setTestGroup(testGroup)
        }
    }
}
