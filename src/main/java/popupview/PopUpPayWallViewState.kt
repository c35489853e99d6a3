/*
 * Moxy view state for PopUpPayWallView in which every override wraps its call in an anonymous
 * ViewCommand and hands it to run. That command is both what viewCommands records and what
 * delivers the call to each live view, so direct calls and replays go through the same apply. Six
 * commands are kept as the latest per name, showError is skipped, and closeView, openLorviNia and
 * showDiscountWarning use OneExecutionStateStrategy.
 */
package popupview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.period.Period
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.math.BigDecimal

/**
 * Records PopUpPayWallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PopUpPayWallViewState : MvpViewState<PopUpPayWallView>(), PopUpPayWallView {

    /**
     * beforeApply lets the strategy queue the command first; with no view attached run stops
     * there, otherwise each view gets command.apply and afterApply then lets the strategy update
     * the queue.
     */
    private fun run(command: ViewCommand<PopUpPayWallView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun showRenewTitle() =
        run(object : ViewCommand<PopUpPayWallView>("showRenewTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showRenewTitle()
        })

    override fun showPremiumAccountState() =
        run(object : ViewCommand<PopUpPayWallView>("showPremiumAccountState", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showPremiumAccountState()
        })

    /**
     * showProgress and hideProgress have different names, so each is kept separately and both are
     * replayed in the order last issued: after showProgress and then hideProgress, a reattaching
     * view ends hidden.
     */
    override fun showProgress() =
        run(object : ViewCommand<PopUpPayWallView>("showProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showProgress()
        })

    override fun hideProgress() =
        run(object : ViewCommand<PopUpPayWallView>("hideProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.hideProgress()
        })

    /**
     * A showError raised while no view is attached is not queued and never reaches a view.
     */
    override fun showError() =
        run(object : ViewCommand<PopUpPayWallView>("showError", SkipStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showError()
        })

    /**
     * The object captures all three arguments, so a replay repeats the last products shown until a
     * later showProducts replaces them.
     */
    override fun showProducts(productYear: InAppProduct, fullPricePerYear: BigDecimal, isBold: Boolean) =
        run(object : ViewCommand<PopUpPayWallView>("showProducts", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showProducts(productYear, fullPricePerYear, isBold)
        })

    override fun showRestore(purchase: Purchase2) =
        run(object : ViewCommand<PopUpPayWallView>("showRestore", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showRestore(purchase)
        })

    override fun closeView() =
        run(object : ViewCommand<PopUpPayWallView>("closeView", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.closeView()
        })

    override fun openLorviNia(payWallType: String) =
        run(object : ViewCommand<PopUpPayWallView>("openLorviNia", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.openLorviNia(payWallType)
        })

    /**
     * term may be null and is passed on unchanged.
     */
    override fun showDiscountWarning(term: Period?) =
        run(object : ViewCommand<PopUpPayWallView>("showDiscountWarning", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PopUpPayWallView) = mvpView.showDiscountWarning(term)
        })
}
