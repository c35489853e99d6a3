/*
 * The two states of a task: still active, or completed.
 */
package dailytasks.ui

enum class TaskStatus {
    ACTIVE,
    COMPLETED,
}
