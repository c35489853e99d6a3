package promotion

import app.sales.SalePromotion

/**
 * A holiday sale that the sale banner offers. Its id, which the banner's analytics events name,
 * is the first name of the sale's campaign: the offer type the holiday paywall's look is keyed by.
 */
class HolidaySalePromotion(val salePromotion: SalePromotion) {
    val id: String
        get() = salePromotion.sale.names.first()
}
