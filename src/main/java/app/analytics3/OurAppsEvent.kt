/*
 * Builds the "Our Apps" event by mapping an app code to a display name and adding it as "App
 * Name".
 */
package app.analytics3

import analytics.AnalyticsEvent2

class OurAppsEvent(app: String): AnalyticsEvent2("Our Apps") {
    private fun appName(app: String): String? {
        // Both water tracker codes share one name; any other code gives null, so no "App Name"
        // property is added.
        return when (app) {
            "pregnancy" -> "Pregnancy"
            "pills_reminder" -> "Pills reminder"
            "watertracker", "watertrackerpro" -> "Water Tracker"
            "babycare" -> "Babycare"
            else -> null
        }
    }

    init {
        appName(app)?.let { addProperty("App Name", it) }
    }

    companion object
}
