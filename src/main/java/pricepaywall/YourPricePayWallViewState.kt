/*
 * Moxy view state for the price paywall. Every override wraps its call in an anonymous command and
 * hands it to run, which records it, applies it to each attached view and confirms delivery.
 * Loading, restore and product info use AddToEndSingle, keeping only the latest call of each for a
 * later view. The refusal dialog and closing use OneExecutionState and wait for a view if none is
 * attached. The error message uses Skip and is lost without one.
 */
package pricepaywall

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import tariff.Tariff
import java.math.BigDecimal

/**
 * Records YourPricePayWallView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class YourPricePayWallViewState : MvpViewState<YourPricePayWallView>(), YourPricePayWallView {

    /**
     * afterApply runs only after delivery, so a one-execution command made while detached stays
     * queued until a view attaches.
     */
    private fun run(command: ViewCommand<YourPricePayWallView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage() =
        run(object : ViewCommand<YourPricePayWallView>("showErrorMessage", SkipStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.showErrorMessage()
        })

    /**
     * showLoadingView and hideLoadingView are separate commands. A late view replays both, in the
     * order of their latest calls, ending in the state of whichever came last.
     */
    override fun hideLoadingView() =
        run(object : ViewCommand<YourPricePayWallView>("hideLoadingView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.hideLoadingView()
        })

    override fun showLoadingView() =
        run(object : ViewCommand<YourPricePayWallView>("showLoadingView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.showLoadingView()
        })

    /**
     * Once delivered, the dialog command is removed, so a view recreated afterwards doesn't show
     * it again.
     */
    override fun showRefusalDialog(productYear: InAppProduct) =
        run(object : ViewCommand<YourPricePayWallView>("showRefusalDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.showRefusalDialog(productYear)
        })

    override fun showRestoreView(purchase: Purchase2) =
        run(object : ViewCommand<YourPricePayWallView>("showRestoreView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.showRestoreView(purchase)
        })

    override fun closeWithResult(isPurchased: Boolean) =
        run(object : ViewCommand<YourPricePayWallView>("closeWithResult", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.closeWithResult(isPurchased)
        })

    override fun showProductInfo(productYear: InAppProduct, tariff: Tariff, monthPrice: BigDecimal) =
        run(object : ViewCommand<YourPricePayWallView>("showProductInfo", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: YourPricePayWallView) = mvpView.showProductInfo(productYear, tariff, monthPrice)
        })
}
