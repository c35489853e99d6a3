/*
 * Wraps the view model's add-task handler as a no-argument click callback.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel

private class AddTaskClickFunction(private val viewModel: DailyTasksViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onAddTaskClicked()
  }
}
