package oc

import analytics.SimpleEvent

/**
 * A "Sale Banner Close" event; the sale is given by its code.
 */
class SaleBannerCloseEvent(saleCode: String) : SimpleEvent("Sale Banner Close") {
    init {
        param("Sale", saleCode)
    }
}
