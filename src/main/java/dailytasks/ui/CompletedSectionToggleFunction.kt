/*
 * Adapts the view model's completed-section toggle into a no-argument callback.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel

private class CompletedSectionToggleFunction(private val viewModel: DailyTasksViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onCompletedSectionToggled()
  }
}
