/*
 * Places a birthdate change can come from, each with the label reported to analytics.
 */
package app.analytics.events2

enum class ChangeSource(val analyticsName: String) {
    SETTINGS("Settings"),
    SELF_CARE("Self Care"),
    PROFILE("Profile Editing")
}
