package dailytask.interactor

import dailytasks.model.DateShifter
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

/**
 * Returns the date range for daily tasks: from the tasks start date (not earlier than the lower bound
 * around the given date) up to the upper bound around the given date.
 */
class GetDailyTasksDateRangeUseCase(
    private val getDailyTasksStartDateUseCase: GetDailyTasksStartDateUseCase,
) : SuspendUseCase<LocalDate, ClosedRange<LocalDate>>() {
    override suspend fun buildUseCase(param: LocalDate): ClosedRange<LocalDate> {
        // With no stored start date, or a failed read, the given date itself is used.
        val startDate = getDailyTasksStartDateUseCase.execute(Unit).getOrNull() ?: param
        val sixMonthsBefore = DateShifter.sixMonthsBefore(param)
        // Example: a start two years back is clamped to six months before the given date.
        return (if (!startDate.isAfter(sixMonthsBefore)) sixMonthsBefore else startDate)..DateShifter.yearAfter(param)
    }
}
