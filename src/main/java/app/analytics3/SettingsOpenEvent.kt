/*
 * A "Settings Open" event that adds no properties of its own.
 */
package app.analytics3

import analytics.AnalyticsEvent2

class SettingsOpenEvent : AnalyticsEvent2("Settings Open") {
    companion object
}
