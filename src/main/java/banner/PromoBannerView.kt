package banner

import promo.PromoInfo

/**
 * A banner view for a partner promo: it shows and reports the promo it is given.
 */
interface PromoBannerView : BannerView {
    fun setPromoInfo(promoInfo: PromoInfo)
}
