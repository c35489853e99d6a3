package popupview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.period.Period
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import java.math.BigDecimal

/**
 * The pop-up (renew and anniversary) paywall: its title, the yearly product or a purchase to
 * restore, loading, errors, the discard warning and closing.
 */
interface PopUpPayWallView : MvpView {

    @AddToEndSingle
    fun showRenewTitle()

    @AddToEndSingle
    fun showPremiumAccountState()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @Skip
    fun showError()

    @AddToEndSingle
    fun showProducts(productYear: InAppProduct, fullPricePerYear: BigDecimal, isBold: Boolean)

    @AddToEndSingle
    fun showRestore(purchase: Purchase2)

    @OneExecution
    fun closeView()

    @OneExecution
    fun openLorviNia(payWallType: String)

    @OneExecution
    fun showDiscountWarning(term: Period?)
}
