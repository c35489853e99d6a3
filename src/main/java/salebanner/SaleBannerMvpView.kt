package salebanner

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import promotion.HolidaySalePromotion

/**
 * The holiday sale banner: shows a holiday sale with its discount in whole percent and opens the
 * holiday paywall.
 */
interface SaleBannerMvpView : MvpView {
    @Skip
    fun openPayWall()

    @AddToEndSingle
    fun showSale(salePromotion: HolidaySalePromotion, defaultDiscount: Int)
}
