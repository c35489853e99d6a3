package analytics.events

/**
 * Where the add-task tap came from, as sent with AddTaskEvent.
 */
enum class AddTaskSource {
    TASK_PAGE,
}
