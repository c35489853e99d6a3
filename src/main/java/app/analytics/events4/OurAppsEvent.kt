/*
 * Builds the "Our Apps" event and maps an app key to a display name under App Name. An unknown key
 * adds no parameter at all.
 */
package app.analytics.events4

import analytics.AnalyticsEvent

internal class OurAppsEvent(app: String) : AnalyticsEvent("Our Apps") {
    init {
        resolveAppName(app)?.let { addParam("App Name", it) }
    }

    private fun resolveAppName(app: String): String? {
        return when (app) {
            "watertrackerpro", "watertracker" -> "Water Tracker"
            "pills_reminder" -> "Pills reminder"
            "babycare" -> "Babycare"
            "pregnancy" -> "Pregnancy"
            else -> null
        }
    }

    companion object
}
