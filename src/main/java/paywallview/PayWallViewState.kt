/*
 * Implements PayWallView for Moxy so the main paywall's presenter never touches a view directly.
 * Every method wraps its arguments in a ViewCommand tagged with its own name and a strategy, then
 * hands it to run. Screen content uses AddToEndSingle, errors use Skip, and navigation and the
 * refusal dialog use OneExecution.
 */
package paywallview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.math.BigDecimal

/**
 * Records PayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PayWallViewState : MvpViewState<PayWallView>(), PayWallView {

    private fun run(command: ViewCommand<PayWallView>) {
        // The queue sees the command first, with or without a view, so kept commands can be
        // replayed on attach.
        viewCommands.beforeApply(command)
        // Returning skips afterApply, so a OneExecution command such as closeScreen stays queued
        // until a view runs it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If this is called before any showSlide, its tag sits earlier in the queue, so replay
     * rebuilds the segments before moving to a slide.
     */
    override fun initSegments(segmentCount: Int) =
        run(object : ViewCommand<PayWallView>("initSegments", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.initSegments(segmentCount)
        })

    /**
     * Each call replaces the previous showSlide: after slides 0, 1 and 2, only showSlide(2, …) is
     * replayed.
     */
    override fun showSlide(slide: Int, segment: Int) =
        run(object : ViewCommand<PayWallView>("showSlide", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showSlide(slide, segment)
        })

    /**
     * Skip: an error raised while no view is attached is lost, and no error is ever replayed.
     */
    override fun showDefaultError() =
        run(object : ViewCommand<PayWallView>("showDefaultError", SkipStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showDefaultError()
        })

    override fun showProgress() =
        run(object : ViewCommand<PayWallView>("showProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showProgress()
        })

    override fun hideProgress() =
        run(object : ViewCommand<PayWallView>("hideProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.hideProgress()
        })

    override fun showRestorePurchase(purchase: Purchase2) =
        run(object : ViewCommand<PayWallView>("showRestorePurchase", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showRestorePurchase(purchase)
        })

    override fun closeScreen() =
        run(object : ViewCommand<PayWallView>("closeScreen", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.closeScreen()
        })

    /**
     * The with and without free period commands use separate tags, so both may stay queued and
     * replay in the order they were last called.
     */
    override fun showProductWithFreePeriod(product: InAppProduct) =
        run(object : ViewCommand<PayWallView>("showProductWithFreePeriod", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showProductWithFreePeriod(product)
        })

    override fun showProductWithoutFreePeriod(product: InAppProduct) =
        run(object : ViewCommand<PayWallView>("showProductWithoutFreePeriod", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showProductWithoutFreePeriod(product)
        })

    /**
     * The command holds all four arguments, so replay shows the products, price and discount of
     * the latest call.
     */
    override fun showYearProducts(productYear: InAppProduct, productYearTrial: InAppProduct, fullPricePerYear: BigDecimal, discount: Int) =
        run(object : ViewCommand<PayWallView>("showYearProducts", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showYearProducts(productYear, productYearTrial, fullPricePerYear, discount)
        })

    override fun openReviewPayWall(paywallType: String) =
        run(object : ViewCommand<PayWallView>("openReviewPayWall", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.openReviewPayWall(paywallType)
        })

    /**
     * OneExecution: the command runs on its first delivery and is then dropped, so a view that
     * attaches later does not get it again.
     */
    override fun onClose() =
        run(object : ViewCommand<PayWallView>("onClose", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.onClose()
        })

    override fun showRefusalDialog() =
        run(object : ViewCommand<PayWallView>("showRefusalDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PayWallView) = mvpView.showRefusalDialog()
        })
}
