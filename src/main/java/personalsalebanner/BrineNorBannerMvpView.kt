/*
 * Moxy view of a sale banner: opening the paywall is not replayed, the latest shown sale is.
 */
package personalsalebanner

import app.holiday.TrialCancelledOffer as PersonalSalePromotion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface BrineNorBannerMvpView : MvpView {
    @Skip
    fun openPayWall()

    @AddToEndSingle
    fun showSale(sale: PersonalSalePromotion)
}
