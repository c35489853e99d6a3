/*
 * Computes the month span for a cycle calendar, from five years before the given month to two
 * years after it. When the latest period start is on or before that start month, the start moves
 * to six months before the latest period start, so that month stays in view.
 */
package app.cycle4

import app.cycle3.CycleEntityRepository
import org.threeten.bp.YearMonth
import usecase.CoroutineUseCase

class GetCycleCalendarRangeUseCase(
    private val cycleRepository: CycleEntityRepository,
) : CoroutineUseCase<YearMonth, kotlin.Pair<YearMonth, YearMonth>>() {

    override suspend fun buildUseCase(parameters: YearMonth): kotlin.Pair<YearMonth, YearMonth> {
        val lastCycleStart = cycleRepository.getLastPeriodStart()?.let { YearMonth.from(it) }
        var (start, end) = getCalendarRange(parameters)
        // For example, a last period start 84 months before the given month moves the start from
        // 60 to 90 months back.
        if (lastCycleStart != null && !start.isBefore(lastCycleStart)) {
            start = lastCycleStart.minusMonths(6)
        }
        return start to end
    }

    companion object {
        fun getCalendarRange(now: YearMonth): kotlin.Pair<YearMonth, YearMonth> {
            val start = now.minusYears(5)
            val end = now.plusYears(2)
            return start to end
        }
    }
}
