/*
 * Lists one CycleDay for each day of every cycle from getAllCyclesUseCase, skips cycles whose info
 * lookup gives null, and returns them as a single list in cycle order.
 */
package app.cycle4

import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import usecase.CoroutineUseCase

class GetDaysOfCyclesUseCase(
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getAllCyclesUseCase: GetAllCyclesUseCase,
) : CoroutineUseCase<Void?, List<CycleDay>>() {
    override suspend fun buildUseCase(param: Void?): List<CycleDay> {
        return getAllCyclesUseCase.executeOrDefault(null, emptyList())
            .mapNotNull { getCycleInfoUseCase.executeOrDefault(it, null) }
            .flatMap(::buildCycleDays)
    }

    private fun buildCycleDays(cycleInfo: CycleInfo): List<CycleDay> {
        val date = cycleInfo.cycleEntity.periodStart

        // A cycleLength of 28 gives offsets 0 to 27, each dated that many days after the period
        // start, and a length of zero gives no days.
        return (0 until cycleInfo.cycleLength).map {
            cycleInfo.getCycleDay(date.plusDays(it.toLong()), it)
        }
    }
}
