package bannerevent

import analytics.SimpleEvent

/**
 * A "Banner Close" event; the banner is given by its analytics name.
 */
class CloseBannerEvent(banner: String) : SimpleEvent("Banner Close") {
    init {
        param("Banner", banner)
    }
}
