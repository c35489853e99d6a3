package goal

/**
 * Screen the goal edit dialog was opened from. analyticsName is the label sent with the goal
 * change event; the dialog passes the source on by its constant name.
 */
enum class GoalEditSource(val analyticsName: String) {
    SETTINGS("Settings"),
    SELF_CARE("Self Care");
}
