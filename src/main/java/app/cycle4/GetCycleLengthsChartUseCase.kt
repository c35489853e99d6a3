/*
 * Builds cycle-length chart data: the current non-predicted cycle plus repository cycles fetched
 * with a limit of 5 from its period start are mapped to start date and length, sorted by date, and
 * combined with the average cycle length.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.CycleLengthsChartItem
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Gets last six cycles lengths
 */
class GetCycleLengthsChartUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val findCycleUseCase: FindCycleUseCase,
    private val getCycleLengthUseCase: GetCycleLengthUseCase,
    private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
) : CoroutineUseCase<Void?, CycleLengthsChartItem>() {

    private suspend fun getLastSixCycles(): List<Cycle> {
        val result = ArrayList<Cycle>()
        // With no cycle found for today, the null default returns an empty list, so the chart map
        // ends up empty.
        val thisCycle = findCycleUseCase.executeOrDefault(
            FindCycleUseCase.FindCycleParams(
                LocalDate.now(), isIgnorePredictedCycles = true
            ), null
        ) ?: return emptyList()
        result.add(thisCycle)
        result.addAll(
            cycleRepository.getLimitFrom(5, thisCycle.periodStart).toList()
        )
        return result
    }

    override suspend fun execute(params: Void?): CycleLengthsChartItem {
        // A failed or null length lookup becomes 0 instead of dropping that cycle.
        return getLastSixCycles().map { Pair(it.periodStart, getCycleLengthUseCase.executeOrDefault(it, 0) ?: 0) }
            .sortedWith { first, second -> if (first.first.isBefore(second.first)) -1 else 1 }.let {
                CycleLengthsChartItem(
                    generalCycleLength = getAvgCycleLengthUseCase.executeForResult(null).getOrThrow(),
                    lengthMap = LinkedHashMap(it.toMap())
                )
            }
    }

}
