/*
 * Returns the cycles in the half year up to a given date. When only one cycle falls in that range,
 * the cycle before it is added so callers can still compare two cycles.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class GetHalfYearCyclesUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val getPrevCycleUseCase: CycleStartUseCase
) : CoroutineUseCase<LocalDate, List<Cycle>>() {
    override suspend fun buildUseCase(param: LocalDate): List<Cycle> {
        val from = param.minusMonths(6)
        val cyclesWithinHalfYear = cycleRepository.getCyclesInRange(from, param)

        // With exactly one cycle, its predecessor from CycleStartUseCase goes first if found. Zero
        // or several cycles are returned as the repository gave them.
        if(cyclesWithinHalfYear.size == 1) {
            val lastCycle = cyclesWithinHalfYear.first()
            val prevCycle = getPrevCycleUseCase.executeOrDefault(lastCycle, null)

            return if(prevCycle != null)
                listOf(prevCycle, lastCycle)
            else
                listOf(lastCycle)
        } else {
            return cyclesWithinHalfYear
        }
    }

    companion object
}
