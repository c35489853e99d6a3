/*
 * Exposes the view model's close-request handler as a no-argument callback.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel

private class CloseRequestedFunction(private val viewModel: DailyTasksViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onCloseRequested()
  }
}
