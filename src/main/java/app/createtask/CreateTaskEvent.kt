/*
 * One-off events for the task-creation flow: a typed warning, closing, task saved, or two
 * confirmation prompts.
 */
package app.createtask

sealed interface CreateTaskEvent {

    data class ShowWarning(val type: WarningType) : CreateTaskEvent

    data object Close : CreateTaskEvent

    data object TaskSaved : CreateTaskEvent

    data object AskDeleteScope : CreateTaskEvent

    data object AskEditConfirmation : CreateTaskEvent
}
