package holiday

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import java.math.BigDecimal

/**
 * The holiday sale paywall: the offer's look, the sale product or a purchase to restore, the full
 * price, loading, errors, the refusal alert and leaving.
 */
interface HolidayPayWallView : MvpView {

    @AddToEndSingle
    fun setOfferType(offerType: String)

    @AddToEndSingle
    fun showProduct(product: InAppProduct)

    @AddToEndSingle
    fun showRestoreView(purchase: Purchase2)

    @AddToEndSingle
    fun showFullPrice(fullPrice: BigDecimal, currency: String)

    @OneExecution
    fun close()

    @OneExecution
    fun launchNextActivity()

    @OneExecution
    fun launchLorviNia(payWallType: String)

    @OneExecution
    fun showRefuseDialog(isForThousand: Boolean)

    @AddToEndSingle
    fun hideLoadingView()

    @AddToEndSingle
    fun showLoadingView()

    @Skip
    fun showErrorMessage()
}
