package lh

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * The "in doubt" paywall: the yearly product or a purchase to restore, loading, errors and
 * closing.
 */
interface DoubtPayWallView : MvpView {

    @AddToEndSingle
    fun showYearProduct(productYear: InAppProduct)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun showError()

    @AddToEndSingle
    fun showRestorePurchase(purchase: Purchase2)

    @OneExecution
    fun close()
}
