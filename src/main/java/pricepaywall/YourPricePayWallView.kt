package pricepaywall

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import tariff.Tariff
import java.math.BigDecimal

/**
 * The "your price" paywall: a yearly product at the chosen tariff or a purchase to restore,
 * loading, errors, the refusal offer and closing with the result.
 */
interface YourPricePayWallView : MvpView {

    @Skip
    fun showErrorMessage()

    @AddToEndSingle
    fun hideLoadingView()

    @AddToEndSingle
    fun showLoadingView()

    @OneExecution
    fun showRefusalDialog(productYear: InAppProduct)

    @AddToEndSingle
    fun showRestoreView(purchase: Purchase2)

    @OneExecution
    fun closeWithResult(isPurchased: Boolean)

    @AddToEndSingle
    fun showProductInfo(productYear: InAppProduct, tariff: Tariff, monthPrice: BigDecimal)
}
