/*
 * Moxy view contract for a promo paywall. Only showPurchaseError survives view reattachment, while
 * purchase results and paywall opening or closing are one-shot @Skip events.
 */
package app.ui.paywall

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface PromoPayWallView : MvpView {

    @Skip
    fun onPurchaseResult(isSuccessfully: Boolean)

    @AddToEndSingle
    fun showPurchaseError(isError: Boolean)

    @Skip
    fun openPromoPayWall(payWallType: String, promoCode: String?)

    @Skip
    fun closePayWall()
}
