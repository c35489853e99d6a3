package oc

import analytics.SimpleEvent

/**
 * A "Sale Banner Shown" event; the sale is given by its code.
 */
class SaleBannerShownEvent(saleCode: String) : SimpleEvent("Sale Banner Shown") {
    init {
        param("Sale", saleCode)
    }
}
