package analytics.events

/**
 * Which occurrences of a task an action covered, as sent with TaskDeletedEvent.
 */
enum class AnalyticsTaskScope {
    THIS_TASK,
    THIS_AND_FOLLOWING,
    ALL,
}
