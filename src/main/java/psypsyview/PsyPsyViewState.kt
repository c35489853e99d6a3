/*
 * openLink uses Skip, so it is never queued: a link asked for while no view is attached is lost,
 * and a view attaching later does not open it. showVariantImage is AddToEndSingle: the newest
 * variant stays queued and is applied to each view that attaches.
 */
package psypsyview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import promovariant.PsyPsyVariant

/**
 * Records PsyPsyView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PsyPsyViewState : MvpViewState<PsyPsyView>(), PsyPsyView {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        // For openLink this return drops the call outright, as Skip queued nothing before it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<PsyPsyView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: PsyPsyView) {
            mvpView.openLink(link)
        }
    }

    override fun showVariantImage(testGroup: PsyPsyVariant) {
        val command = ShowVariantImageCommand(testGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showVariantImage(testGroup)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowVariantImageCommand(val testGroup: PsyPsyVariant) : ViewCommand<PsyPsyView>("showVariantImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PsyPsyView) {
            mvpView.showVariantImage(testGroup)
        }
    }
}
