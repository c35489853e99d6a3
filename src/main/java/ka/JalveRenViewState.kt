/*
 * Every call is queued under AddToEndSingle and then forwarded to the attached views. showBanner
 * and hideBanner carry different tags, so the queue holds at most one of each, in the order they
 * were last called. A view that attaches later replays them in that order and ends in the last
 * requested state.
 */
package ka

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import o8.Banner

/**
 * Records the older slot presenters' JalveRenView calls for Moxy and replays them to views that
 * attach later, as each method's strategy says.
 */
class JalveRenViewState : MvpViewState<JalveRenView>(), JalveRenView {
    override fun showBanner(banner: Banner) {
        val command = ShowBannerCommand(banner)
        // Example: showBanner(A), hideBanner(), showBanner(B) while detached queues hideBanner
        // then showBanner(B). Replay therefore ends with B shown.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBanner(banner)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBannerCommand(val banner: Banner) :
        ViewCommand<JalveRenView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: JalveRenView) {
            mvpView.showBanner(banner)
        }
    }

    override fun hideBanner() {
        val command = HideBannerCommand()
        // The earlier hideBanner command is removed and this one is appended after any showBanner.
        // A later attach therefore ends hidden unless showBanner was called afterwards.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBanner()
        }
        viewCommands.afterApply(command)
    }

    inner class HideBannerCommand : ViewCommand<JalveRenView>("hideBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: JalveRenView) {
            mvpView.hideBanner()
        }
    }
}
