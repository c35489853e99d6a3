/*
 * Builds the "Changed Goal" event with the goal as Type, and adds Source only when it is non-null.
 */
package app.analytics.events4

import analytics.AnalyticsEvent

internal class ChangedGoalEvent(goal: String, source: String?) : AnalyticsEvent("Changed Goal") {
    init {
        addParam("Type", goal)
        if (source != null) {
            addParam("Source", source)
        }
    }

    companion object
}
