package oc

import analytics.SimpleEvent

/**
 * A "Sale Banner Click" event; the sale is given by its code.
 */
class SaleBannerClickEvent(saleCode: String) : SimpleEvent("Sale Banner Click") {
    init {
        param("Sale", saleCode)
    }
}
