/*
 * Analytics event "Theme List Button" recording where the theme list was opened from; the source
 * enum's analyticsName becomes the "source" parameter.
 */
package app.theme

import app.analytics.AnalyticsEvent

class ThemeListButtonEvent(source: ThemeListSource) :
    AnalyticsEvent("Theme List Button") {
    enum class ThemeListSource(val analyticsName: String) {
        SETTINGS("Settings"),
    }

    init {
        putParam("source", source.analyticsName)
    }

    companion object
}
