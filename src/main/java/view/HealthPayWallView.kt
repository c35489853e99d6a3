package view

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The health paywall dialog: the yearly product or an existing purchase to restore, loading and
 * errors, and closing (close after a purchase, onDismissed otherwise).
 */
interface HealthPayWallView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun showError()

    @AddToEndSingle
    fun showYearProduct(productYear: InAppProduct)

    @AddToEndSingle
    fun showRestorePurchase(purchase: Purchase2)

    @Skip
    fun close()

    @Skip
    fun onDismissed()
}
