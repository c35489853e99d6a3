/*
 * Forwards a selected LocalDate unchanged to the view model's day-selection handler.
 */
package dailytasks.ui

import app.dailytasks2.DailyTasksViewModel
import org.threeten.bp.LocalDate

private class DaySelectedFunction(private val viewModel: DailyTasksViewModel) : (LocalDate) -> Unit {
  override fun invoke(date: LocalDate) = viewModel.onDaySelected(date)
}
