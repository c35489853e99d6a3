package analytics.events

/**
 * Which occurrences of a task an edit covered, as sent with TaskUpdatedEvent.
 */
enum class AnalyticsRepeatScope {
    THIS_TASK,
    THIS_AND_FOLLOWING,
}
