/*
 * openLink and setVariantImage each become a command that goes to the queue first, then to each
 * attached view, then back through afterApply. openLink runs under SkipStrategy, so a link opened
 * while no view is attached is dropped and never reopened when the view is recreated.
 * setVariantImage is queued and replaces any earlier one, so a view attaching later still shows
 * the image for the last TestGroup.
 */
package a9

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ye.TestGroup

/**
 * Records FemFlowView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class FemFlowViewState : MvpViewState<FemFlowView>(), FemFlowView {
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

    inner class OpenLinkCommand(val link: String) : ViewCommand<FemFlowView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: FemFlowView) {
            mvpView.openLink(link)
        }
    }

    override fun setVariantImage(testGroup: TestGroup) {
        val command = SetVariantImageCommand(testGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVariantImage(testGroup)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVariantImageCommand(val testGroup: TestGroup) : ViewCommand<FemFlowView>("setVariantImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FemFlowView) {
            mvpView.setVariantImage(testGroup)
        }
    }
}
