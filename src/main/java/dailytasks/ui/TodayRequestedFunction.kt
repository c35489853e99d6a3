/*
 * Forwards a today request to the view model as a no-argument callback.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel

private class TodayRequestedFunction(private val viewModel: DailyTasksViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onTodayRequested()
  }
}
