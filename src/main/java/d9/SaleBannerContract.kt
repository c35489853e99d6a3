package d9

import banner.BannerType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import pd.SalePromotion

/**
 * The sale banner: shows the active sale with its discount in whole percent, opens the paywall,
 * tells its slot that the user closed it and asks the slot to remove it.
 */
interface SaleBannerContract : MvpView {
    @Skip
    fun openPayWall()

    @Skip
    fun notifyUserClosed(bannerType: BannerType)

    @Skip
    fun dismiss()

    @AddToEndSingle
    fun showSalePromotion(salePromotion: SalePromotion, discount: Int)
}
