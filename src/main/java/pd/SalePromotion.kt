package pd

import app.promo2.Campaign

/**
 * A sale that the sale banner offers: its campaign, with a code (the campaign's first name) that
 * the banner's analytics events and its shown mark name it by.
 */
class SalePromotion(val campaign: Campaign) {
    val code: String
        get() = campaign.names.first()
}
