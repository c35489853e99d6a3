/*
 * Resolves the cycle that follows the given one. The repository's update result is used first, and
 * the predicted cycles service supplies the cycle only when that result is null, so the answer can
 * still be null.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import usecase.CoroutineUseCase

class GetNextCycleUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val predictedCyclesService: PredictedCyclesService
) : CoroutineUseCase<Cycle, Cycle?>() {

    override suspend fun buildUseCase(param: Cycle): Cycle? =
        cycleRepository.update(param) ?: predictedCyclesService.getNext(param)
}
