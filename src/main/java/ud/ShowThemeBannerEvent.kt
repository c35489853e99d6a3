package ud

import analytics.SimpleEvent

/**
 * A "Theme Banner Shown" event; the promoted theme is given by its name.
 */
class ShowThemeBannerEvent(themeName: String) : SimpleEvent("Theme Banner Shown") {
    init {
        param("Theme", themeName)
    }
}
