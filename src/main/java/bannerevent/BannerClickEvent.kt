package bannerevent

import analytics.SimpleEvent

/**
 * A "Banner Click" event; the banner is given by its analytics name.
 */
class BannerClickEvent(banner: String) : SimpleEvent("Banner Click") {
    init {
        param("Banner", banner)
    }
}
