/*
 * Enumerates tracked features, each paired with its analytics display name.
 */
package app.analytics3

enum class TrackedFeature(val analyticsName: String) {
    WEIGHT("Weight Monitor"),
    LANDADOR("Landador"),
    BASAL_TEMPERATURE("Basal Temperature Tracker")
}
