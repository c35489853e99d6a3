package app.cycle.interactor

import app.cycle3.CycleEntityRepository
import usecase.SuspendUseCase
import org.threeten.bp.YearMonth
import javax.inject.Inject

class GetCycleCalendarRangeUseCase @Inject constructor(
    private val cycleRepository: CycleEntityRepository,
) : SuspendUseCase<
        YearMonth,
        Pair<YearMonth, YearMonth>,
        >() {

    /**
     * The range runs from 5 years before param to 2 years after. It is pushed back to 6 months
     * before the first cycle when that cycle is not after the lower bound.
     */
    override suspend fun buildUseCase(param: YearMonth): Pair<YearMonth, YearMonth> {
        val startYearMonth = cycleRepository.getLastPeriodStart()
            ?.let(YearMonth::from) // map to YearMonth

        val yearMonthRange = rangeAround(param)

        // if start date is not found or start date is after current year - 5 years then
        // return `range of current year - 5 years` else return `range of start date - 6 months`
        return Pair(
            first = when (startYearMonth == null || startYearMonth.isAfter(yearMonthRange.first)) {
                // Bounds depend on param, not today. E.g. param June Y and first cycle January Y-7
                // give July Y-8 to June Y+2.
                true -> yearMonthRange.first
                else -> startYearMonth.minusMonths(6)
            },
            second = yearMonthRange.second
        )
    }

    companion object {
        fun rangeAround(now: YearMonth): Pair<YearMonth, YearMonth> =
            Pair(
                first = now.minusYears(5),
                second = now.plusYears(2)
            )
    }

}
