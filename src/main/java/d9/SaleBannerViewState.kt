/*
 * Routes calls to the attached banner views through Moxy's queue: each call passes beforeApply,
 * then, with views attached, reaches each view and then afterApply. Opening the paywall, reporting
 * the close and dismissing use the skip strategy, so any of them made while no view is attached is
 * lost. The promotion is the only state an attaching view gets back.
 */
package d9

import banner.BannerType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import pd.SalePromotion

/**
 * Records SaleBannerContract calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SaleBannerViewState : MvpViewState<SaleBannerContract>(), SaleBannerContract {
    override fun openPayWall() {
        val command = OpenPayWallCommand()
        viewCommands.beforeApply(command)
        // An early return leaves only what beforeApply queued; for the skip commands that is
        // nothing.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPayWall()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPayWallCommand : ViewCommand<SaleBannerContract>("openPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: SaleBannerContract) {
            mvpView.openPayWall()
        }
    }

    override fun notifyUserClosed(bannerType: BannerType) {
        val command = NotifyUserClosedCommand(bannerType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyUserClosed(bannerType)
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyUserClosedCommand(val bannerType: BannerType) :
        ViewCommand<SaleBannerContract>("notifyUserClosed", SkipStrategy::class.java) {
        override fun apply(mvpView: SaleBannerContract) {
            mvpView.notifyUserClosed(bannerType)
        }
    }

    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Never stored, so a banner that is not attached when dismiss is called is not removed later
     * by replay.
     */
    inner class DismissCommand : ViewCommand<SaleBannerContract>("dismiss", SkipStrategy::class.java) {
        override fun apply(mvpView: SaleBannerContract) {
            mvpView.dismiss()
        }
    }

    override fun showSalePromotion(salePromotion: SalePromotion, discount: Int) {
        val command = ShowSalePromotionCommand(salePromotion, discount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSalePromotion(salePromotion, discount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showSalePromotion(p, 30) then showSalePromotion(p, 40) leaves only the second
     * queued, since a new command removes the one with the same tag; a view attaching then is
     * shown a 40 percent discount.
     */
    inner class ShowSalePromotionCommand(val salePromotion: SalePromotion, val discount: Int) :
        ViewCommand<SaleBannerContract>("showSalePromotion", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SaleBannerContract) {
            mvpView.showSalePromotion(salePromotion, discount)
        }
    }
}
