package app.analytics

import app.analytics5.AnalyticsEvent

/**
 * A basal temperature measurement added, edited or deleted: type is the action ("New note",
 * "Edit note", "Delete"), source the screen it came from.
 */
class Event(
    type: String,
    temperature: Float,
    source: String,
) : AnalyticsEvent("Basal Temperature Measurement") {

    init {
        putString("Type", type)
        putFloat("Temperature", temperature)
        putString("Source", source)
    }
}
