/*
 * Builds the "Changed Goal" event with the goal as "Type"; "Source" is added only when non-null.
 */
package app.analytics3

import analytics.AnalyticsEvent2

class GoalChangedEvent(goal: String, source: String?): AnalyticsEvent2("Changed Goal") {
    init {
        addProperty("Type", goal)
        if (source != null) addProperty("Source", source)
    }

    companion object
}
