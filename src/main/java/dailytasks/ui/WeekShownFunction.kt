package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import org.threeten.bp.LocalDate

/**
 * Passes the received date unchanged to the view model's onWeekStartChanged.
 */
private class WeekShownFunction(private val viewModel: DailyTasksViewModel) : (LocalDate) -> Unit {
  override fun invoke(date: LocalDate) {
    viewModel.onWeekStartChanged(date)
  }
}
