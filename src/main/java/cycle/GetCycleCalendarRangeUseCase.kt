package cycle

import org.threeten.bp.YearMonth

/**
 * The months the older calendar shows: a fixed range around a month, or the range that the
 * cycles need (app.cycle4.GetCycleCalendarRangeUseCase moves the start back before the last
 * period); a failure gives the default.
 */
class GetCycleCalendarRangeUseCase(
    private val getCycleCalendarRangeUseCase: app.cycle4.GetCycleCalendarRangeUseCase
) {

    suspend fun execute(month: YearMonth, default: Pair<YearMonth, YearMonth>): Pair<YearMonth, YearMonth> =
        getCycleCalendarRangeUseCase.executeOrDefault(month, default)

    companion object {
        @JvmStatic
        fun getRange(month: YearMonth): Pair<YearMonth, YearMonth> =
            app.cycle4.GetCycleCalendarRangeUseCase.getCalendarRange(month)
    }
}
