/*
 * Each method wraps its call in an object-expression command and passes it to run, which queues it
 * as its strategy says, applies it to each attached view and calls afterApply. showYearProduct,
 * showRestorePurchase and the two loading calls keep their latest call for a view that attaches
 * later. showError reaches only the views attached at the time, and close is run once.
 */
package lh

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records DoubtPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DoubtPayWallViewState : MvpViewState<DoubtPayWallView>(), DoubtPayWallView {

    /**
     * With no view attached, run returns after beforeApply, so queued commands wait for the next
     * view to attach.
     */
    private fun run(command: ViewCommand<DoubtPayWallView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun showYearProduct(productYear: InAppProduct) =
        run(object : ViewCommand<DoubtPayWallView>("showYearProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.showYearProduct(productYear)
        })

    override fun showLoading() =
        run(object : ViewCommand<DoubtPayWallView>("showLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.showLoading()
        })

    /**
     * Example: showLoading() then hideLoading() queues both, and a later view replays the hide
     * last, so it ends up not loading.
     */
    override fun hideLoading() =
        run(object : ViewCommand<DoubtPayWallView>("hideLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.hideLoading()
        })

    override fun showError() =
        run(object : ViewCommand<DoubtPayWallView>("showError", SkipStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.showError()
        })

    override fun showRestorePurchase(purchase: Purchase2) =
        run(object : ViewCommand<DoubtPayWallView>("showRestorePurchase", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.showRestorePurchase(purchase)
        })

    /**
     * OneExecution: the command is kept until a view has run it and is then removed by afterApply,
     * so a view that attaches again is not closed a second time.
     */
    override fun close() =
        run(object : ViewCommand<DoubtPayWallView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: DoubtPayWallView) = mvpView.close()
        })
}
