/*
 * Mirrors every TrialPayWallView call into a command with the strategy named for that method and
 * hands it to run(). run() queues the command, applies it to any attached views and lets the
 * strategy tidy the queue. Each override builds an anonymous command that captures its arguments,
 * so a queued command can be applied to a view that attaches later.
 */
package trialview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records TrialPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class `TrialPayWallView$$State` : MvpViewState<TrialPayWallView>(), TrialPayWallView {

    /**
     * Every override goes through here: the command is recorded before the view check, and
     * afterApply only runs when at least one view received it.
     */
    private fun run(command: ViewCommand<TrialPayWallView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun showProduct(product: InAppProduct) =
        run(object : ViewCommand<TrialPayWallView>("showProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.showProduct(product)
        })

    override fun showDiscountedProduct(product: InAppProduct, discount: Int) =
        run(object : ViewCommand<TrialPayWallView>("showDiscountedProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.showDiscountedProduct(product, discount)
        })

    override fun showRestore(purchase: Purchase2) =
        run(object : ViewCommand<TrialPayWallView>("showRestore", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.showRestore(purchase)
        })

    override fun showLoading() =
        run(object : ViewCommand<TrialPayWallView>("showLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.showLoading()
        })

    override fun hideLoading() =
        run(object : ViewCommand<TrialPayWallView>("hideLoading", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.hideLoading()
        })

    /**
     * Skip: an error raised while no view is attached is never shown.
     */
    override fun showError() =
        run(object : ViewCommand<TrialPayWallView>("showError", SkipStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.showError()
        })

    /**
     * OneExecutionStateStrategy keeps close queued until a view has run it once, then afterApply
     * removes it; with no view attached, it waits for the next attach.
     */
    override fun close() =
        run(object : ViewCommand<TrialPayWallView>("close", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.close()
        })

    override fun proceedNext() =
        run(object : ViewCommand<TrialPayWallView>("proceedNext", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: TrialPayWallView) = mvpView.proceedNext()
        })
}
