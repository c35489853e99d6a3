/*
 * Adapts the view model's active-section toggle into a no-argument callback.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel

private class ActiveSectionToggleFunction(private val viewModel: DailyTasksViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onActiveSectionToggled()
  }
}
