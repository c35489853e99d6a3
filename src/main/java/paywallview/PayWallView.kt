package paywallview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import java.math.BigDecimal

/**
 * The main paywall: its slides and progress segments, the two yearly products and the selected
 * one, restore of an existing purchase, loading, errors, the refusal dialog and closing.
 */
interface PayWallView : MvpView {

    @AddToEndSingle
    fun initSegments(segmentCount: Int)

    @AddToEndSingle
    fun showSlide(slide: Int, segment: Int)

    @Skip
    fun showDefaultError()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showRestorePurchase(purchase: Purchase2)

    @OneExecution
    fun closeScreen()

    @AddToEndSingle
    fun showProductWithFreePeriod(product: InAppProduct)

    @AddToEndSingle
    fun showProductWithoutFreePeriod(product: InAppProduct)

    @AddToEndSingle
    fun showYearProducts(productYear: InAppProduct, productYearTrial: InAppProduct, fullPricePerYear: BigDecimal, discount: Int)

    @OneExecution
    fun openReviewPayWall(paywallType: String)

    @OneExecution
    fun onClose()

    @OneExecution
    fun showRefusalDialog()
}
