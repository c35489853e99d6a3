/*
 * Analytics event "Set Theme" carrying the chosen theme's analyticsName under the "name"
 * parameter.
 */
package app.theme

import app.analytics.AnalyticsEvent
import app.dradario.Theme

class SetThemeEvent(themeType: Theme) :
    AnalyticsEvent("Set Theme") {
    init {
        putParam("name", themeType.analyticsName)
    }

    companion object
}
