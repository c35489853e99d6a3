/*
 * Asks the repository for at most one stored cycle, keyed by the given cycle's period start, and
 * returns null when the repository returns none.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import usecase.CoroutineUseCase

open class CycleStartUseCase(private val cycleRepository: CycleEntityRepository) :
    CoroutineUseCase<Cycle, Cycle?>() {

    override suspend fun buildUseCase(param: Cycle): Cycle? {
        val targetCycleEndDate = param.periodStart
        return cycleRepository.getLimitFrom(1, targetCycleEndDate).firstOrNull()
    }

}
