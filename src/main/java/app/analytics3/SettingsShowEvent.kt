/*
 * A "Settings Show" event that adds no properties of its own.
 */
package app.analytics3

import analytics.AnalyticsEvent2

class SettingsShowEvent : AnalyticsEvent2("Settings Show") {
    companion object
}
