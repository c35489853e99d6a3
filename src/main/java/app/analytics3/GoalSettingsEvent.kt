/*
 * A "Goal Settings" event that adds no properties of its own.
 */
package app.analytics3

import analytics.AnalyticsEvent2

class GoalSettingsEvent: AnalyticsEvent2("Goal Settings") {
    companion object
}
