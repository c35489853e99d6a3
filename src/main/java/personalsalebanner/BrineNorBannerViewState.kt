/*
 * Each method builds a command, lets its strategy queue it, returns when no view is attached, and
 * otherwise calls every view before afterApply.
 */
package personalsalebanner

import app.holiday.TrialCancelledOffer as PersonalSalePromotion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records BrineNorBannerMvpView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class BrineNorBannerViewState : MvpViewState<BrineNorBannerMvpView>(), BrineNorBannerMvpView {
    override fun openPayWall() {
        val command = OpenPayWallCommand()
        // Skip keeps no copy, so an openPayWall sent while detached never opens anything.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPayWall()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPayWallCommand : ViewCommand<BrineNorBannerMvpView>("openPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: BrineNorBannerMvpView) {
            mvpView.openPayWall()
        }
    }

    override fun showSale(sale: PersonalSalePromotion) {
        // Add-to-end-single drops any earlier queued sale, so a view attaching later shows only
        // the most recent one.
        val command = ShowSaleCommand(sale)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSale(sale)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The sale type is TrialCancelledOffer, imported under the PersonalSalePromotion alias.
     */
    inner class ShowSaleCommand(val sale: PersonalSalePromotion) : ViewCommand<BrineNorBannerMvpView>("showSale", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BrineNorBannerMvpView) {
            mvpView.showSale(sale)
        }
    }
}
