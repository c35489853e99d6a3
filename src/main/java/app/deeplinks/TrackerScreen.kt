/*
 * Lists tracked screens, each paired with the name reported to analytics.
 */
package app.deeplinks

enum class TrackerScreen(val analyticsName: String) {
    BASAL_TEMPERATURE_TRACKER("BTT"),
    SYMPTOMS("Symptoms Screen")
}
