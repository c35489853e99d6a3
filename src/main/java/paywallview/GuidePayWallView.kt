package paywallview

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.guide.GuideType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * The guide paywall page: the guide it sells, its product or a purchase to restore, loading,
 * errors, and the result it hands to its activity.
 */
interface GuidePayWallView : MvpView {

    @AddToEndSingle
    fun showGuide(guideType: GuideType)

    @AddToEndSingle
    fun showProduct(product: InAppProduct)

    @AddToEndSingle
    fun showRestore(purchase: Purchase2)

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @Skip
    fun showError()

    @OneExecution
    fun sendResult(wasPurchased: Boolean)
}
