/*
 * Moxy view state for the sale banner: each call builds a command, lets the command queue apply
 * its strategy, forwards the call to every attached view, then marks the command applied.
 */
package salebanner

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import promotion.HolidaySalePromotion

/**
 * Records SaleBannerMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SaleBannerViewState : MvpViewState<SaleBannerMvpView>(), SaleBannerMvpView {
    override fun openPayWall() {
        val command = OpenPayWallCommand()
        viewCommands.beforeApply(command)
        // With no view attached the call stops here; showSale's command stays queued for views
        // that attach later, while openPayWall's skip command is dropped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPayWall()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPayWallCommand : ViewCommand<SaleBannerMvpView>("openPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: SaleBannerMvpView) {
            mvpView.openPayWall()
        }
    }

    override fun showSale(salePromotion: HolidaySalePromotion, defaultDiscount: Int) {
        val command = ShowSaleCommand(salePromotion, defaultDiscount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSale(salePromotion, defaultDiscount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The arguments are kept so a replay shows the same sale and discount, and a newer showSale
     * replaces an older one in the queue.
     */
    inner class ShowSaleCommand(
        val salePromotion: HolidaySalePromotion,
        val defaultDiscount: Int
    ) : ViewCommand<SaleBannerMvpView>("showSale", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleBannerMvpView) {
            mvpView.showSale(salePromotion, defaultDiscount)
        }
    }
}
