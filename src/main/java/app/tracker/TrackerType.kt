/*
 * Tracker kinds, each carrying its analytics name string.
 */
package app.tracker

enum class TrackerType(val analyticsName: String) {
    WEIGHT("Weight Monitor"),
    LANDADOR("Landador"),
    BASAL_TEMPERATURE("Basal Temperature Tracker")
}
