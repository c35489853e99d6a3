package trialview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * The trial paywall: the month offer or the discounted year offer (with its full price), a
 * purchase to restore, loading, errors, and leaving after a purchase or without one.
 */
interface TrialPayWallView : MvpView {

    @AddToEndSingle
    fun showProduct(product: InAppProduct)

    @AddToEndSingle
    fun showDiscountedProduct(product: InAppProduct, discount: Int)

    @AddToEndSingle
    fun showRestore(purchase: Purchase2)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun showError()

    @OneExecution
    fun close()

    @OneExecution
    fun proceedNext()
}
