package bannerevent

import analytics.SimpleEvent

/**
 * A "Banner Show" event; the banner is given by its analytics name.
 */
class BannerShowEvent(banner: String) : SimpleEvent("Banner Show") {
    init {
        param("Banner", banner)
    }
}
