package app.notification

/**
 * Reminder mode with its name for analytics.
 */
enum class ReminderMode(val analyticsName: String) {
    /**
     * analyticsName is the reported label, so renaming it changes analytics values.
     */
    NONE("None"),
    COMMON("Common"),
    EXACT("Exact Time"),
    ALL("All"),
}
