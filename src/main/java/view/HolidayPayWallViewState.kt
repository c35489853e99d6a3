/*
 * Every override builds an anonymous command and passes it to run: beforeApply lets the strategy
 * store it, attached views get command.apply at once, and afterApply lets OneExecutionState
 * commands drop themselves after running. With no view attached run returns early, so stored
 * commands wait for the next attach.
 */
package view

import app.billing3.InAppProduct
import app.billing3.Purchase2
import holiday.HolidayPayWallView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.math.BigDecimal

/**
 * Records HolidayPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class HolidayPayWallViewState : MvpViewState<HolidayPayWallView>(), HolidayPayWallView {

    /**
     * Views are driven through command.apply, the same call that replay uses.
     */
    private fun run(command: ViewCommand<HolidayPayWallView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setOfferType, showProduct, showRestoreView and showFullPrice each keep only their latest
     * call for replay: two showProduct calls leave only the second product.
     */
    override fun setOfferType(offerType: String) =
        run(object : ViewCommand<HolidayPayWallView>("setOfferType", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.setOfferType(offerType)
        })

    override fun showProduct(product: InAppProduct) =
        run(object : ViewCommand<HolidayPayWallView>("showProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showProduct(product)
        })

    override fun showRestoreView(purchase: Purchase2) =
        run(object : ViewCommand<HolidayPayWallView>("showRestoreView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showRestoreView(purchase)
        })

    override fun showFullPrice(fullPrice: BigDecimal, currency: String) =
        run(object : ViewCommand<HolidayPayWallView>("showFullPrice", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showFullPrice(fullPrice, currency)
        })

    /**
     * close, launchNextActivity, launchLorviNia and showRefuseDialog run once: if no view is
     * attached they queue and fire on the next attach, then are removed.
     */
    override fun close() =
        run(object : ViewCommand<HolidayPayWallView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.close()
        })

    override fun launchNextActivity() =
        run(object : ViewCommand<HolidayPayWallView>("launchNextActivity", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.launchNextActivity()
        })

    /**
     * The pay wall type string is passed on unchanged.
     */
    override fun launchLorviNia(payWallType: String) =
        run(object : ViewCommand<HolidayPayWallView>("launchLorviNia", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.launchLorviNia(payWallType)
        })

    /**
     * A refusal dialog asked for twice while no view is attached is shown twice on attach, once
     * per queued command.
     */
    override fun showRefuseDialog(isForThousand: Boolean) =
        run(object : ViewCommand<HolidayPayWallView>("showRefuseDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showRefuseDialog(isForThousand)
        })

    /**
     * hideLoadingView and showLoadingView have separate tags, so a later view may get both, in the
     * order of their last calls: show then hide ends hidden.
     */
    override fun hideLoadingView() =
        run(object : ViewCommand<HolidayPayWallView>("hideLoadingView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.hideLoadingView()
        })

    override fun showLoadingView() =
        run(object : ViewCommand<HolidayPayWallView>("showLoadingView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showLoadingView()
        })

    /**
     * The error message is not stored; with no view attached it is dropped.
     */
    override fun showErrorMessage() =
        run(object : ViewCommand<HolidayPayWallView>("showErrorMessage", SkipStrategy::class.java) {
            override fun apply(mvpView: HolidayPayWallView) = mvpView.showErrorMessage()
        })
}
