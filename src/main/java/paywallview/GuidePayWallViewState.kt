/*
 * Implements GuidePayWallView for Moxy. The presenter calls this object, and each method wraps its
 * arguments in an anonymous ViewCommand tagged with the method name and a strategy. run then sends
 * the command through the shared queue and on to every attached view.
 */
package paywallview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.guide.GuideType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records GuidePayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class GuidePayWallViewState : MvpViewState<GuidePayWallView>(), GuidePayWallView {

    /**
     * beforeApply comes before the view check so the strategy can queue the command even when no
     * view is attached.
     */
    private fun run(command: ViewCommand<GuidePayWallView>) {
        viewCommands.beforeApply(command)
        // Without a view, afterApply is skipped, so a queued command waits for the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        // For a OneExecution command this removes it from the queue once it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the latest command per tag, so a re-attached view sees just the
     * last guide shown.
     */
    override fun showGuide(guideType: GuideType) =
        run(object : ViewCommand<GuidePayWallView>("showGuide", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.showGuide(guideType)
        })

    override fun showProduct(product: InAppProduct) =
        run(object : ViewCommand<GuidePayWallView>("showProduct", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.showProduct(product)
        })

    override fun showRestore(purchase: Purchase2) =
        run(object : ViewCommand<GuidePayWallView>("showRestore", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.showRestore(purchase)
        })

    override fun showProgress() =
        run(object : ViewCommand<GuidePayWallView>("showProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.showProgress()
        })

    /**
     * Progress on and off have separate tags, and each moves to the queue's end when called, so
     * replay ends with whichever came last.
     */
    override fun hideProgress() =
        run(object : ViewCommand<GuidePayWallView>("hideProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.hideProgress()
        })

    override fun showError() =
        run(object : ViewCommand<GuidePayWallView>("showError", SkipStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.showError()
        })

    override fun sendResult(wasPurchased: Boolean) =
        run(object : ViewCommand<GuidePayWallView>("sendResult", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: GuidePayWallView) = mvpView.sendResult(wasPurchased)
        })
}
