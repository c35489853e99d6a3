/*
 * Every override builds an anonymous command and passes it to run, which stores it through
 * beforeApply, applies it to each attached view and then calls afterApply; the same apply call
 * serves both the live path and replay.
 */
package view

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records HealthPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class HealthPayWallViewState : MvpViewState<HealthPayWallView>(), HealthPayWallView {

    private fun run(command: ViewCommand<HealthPayWallView>) {
        viewCommands.beforeApply(command)
        // A stored AddToEndSingle command survives this early return and reaches the next view; a
        // Skip command is lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading have separate tags, so both replay, in the order of their last
     * calls: showLoading then hideLoading replays as shown then hidden.
     */
    override fun showLoading() =
        run(object : ViewCommand<HealthPayWallView>("showLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.showLoading()
        })

    override fun hideLoading() =
        run(object : ViewCommand<HealthPayWallView>("hideLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.hideLoading()
        })

    override fun showError() =
        run(object : ViewCommand<HealthPayWallView>("showError", SkipStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.showError()
        })

    /**
     * Only the last year product is replayed.
     */
    override fun showYearProduct(productYear: InAppProduct) =
        run(object : ViewCommand<HealthPayWallView>("showYearProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.showYearProduct(productYear)
        })

    override fun showRestorePurchase(purchase: Purchase2) =
        run(object : ViewCommand<HealthPayWallView>("showRestorePurchase", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.showRestorePurchase(purchase)
        })

    /**
     * close and onDismissed use SkipStrategy, as showError does, so each reaches only views
     * attached at call time.
     */
    override fun close() =
        run(object : ViewCommand<HealthPayWallView>("close", SkipStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.close()
        })

    override fun onDismissed() =
        run(object : ViewCommand<HealthPayWallView>("onDismissed", SkipStrategy::class.java) {
            override fun apply(mvpView: HealthPayWallView) = mvpView.onDismissed()
        })
}
