/*
 * Two analytics sources, each carrying the label sent as its analyticsName.
 */
package settings.analytics

enum class AnalyticsSource(val analyticsName: String) {
    SETTINGS("Settings"),
    SELF_CARE("Self Care")
}
