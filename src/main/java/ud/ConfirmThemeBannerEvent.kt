package ud

import analytics.SimpleEvent

/**
 * A "Theme Banner Confirm" event, sent when the user takes up the promoted theme; the theme is
 * given by its name.
 */
class ConfirmThemeBannerEvent(themeName: String) : SimpleEvent("Theme Banner Confirm") {
    init {
        param("Theme", themeName)
    }
}
