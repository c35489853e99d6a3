/*
 * Each SlotView call becomes a command object that is handed to Moxy's command queue and then run
 * on every attached view. showBanner and hideBanner each keep only their own latest call for
 * replay. onBannerClosedByUser is never stored, so a view that attaches after a close never
 * receives it.
 */
package slot

import bannerscheme.SchemeBanner
import jalveren.SlotView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records the slot presenters' SlotView calls for Moxy and replays them to views that attach
 * later, as each method's strategy says.
 */
class SlotViewState : MvpViewState<SlotView>(), SlotView {
    override fun showBanner(banner: SchemeBanner) {
        val command = ShowBannerCommand(banner)
        // beforeApply runs before the view check, so the strategy records the command even when no
        // view is attached; AddToEndSingle first drops any earlier showBanner from the queue.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and the recorded command is what the next
        // attaching view receives.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBanner(banner)
        }
        // afterApply gives the strategy its turn after delivery; AddToEndSingle and Skip leave the
        // queue unchanged here.
        viewCommands.afterApply(command)
    }

    inner class ShowBannerCommand(val banner: SchemeBanner) :
        ViewCommand<SlotView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SlotView) {
            mvpView.showBanner(banner)
        }
    }

    override fun hideBanner() {
        val command = HideBannerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBanner()
        }
        viewCommands.afterApply(command)
    }

    inner class HideBannerCommand : ViewCommand<SlotView>("hideBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SlotView) {
            mvpView.hideBanner()
        }
    }

    override fun onBannerClosedByUser(banner: SchemeBanner) {
        val command = OnBannerClosedByUserCommand(banner)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onBannerClosedByUser(banner)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip keeps the command out of the queue, so a close reaches only the views attached at the
     * moment of the call.
     */
    inner class OnBannerClosedByUserCommand(val banner: SchemeBanner) :
        ViewCommand<SlotView>("onBannerClosedByUser", SkipStrategy::class.java) {
        override fun apply(mvpView: SlotView) {
            mvpView.onBannerClosedByUser(banner)
        }
    }
}
