/*
 * Returns the stored actual cycles followed by the predicted cycles in one list, joined as they
 * are, with no sorting and no removal of overlapping cycles.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import usecase.CoroutineUseCase

class GetAllCyclesUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val predictedCyclesService: PredictedCyclesService,
) : CoroutineUseCase<Void?, List<Cycle>>() {

    override suspend fun buildUseCase(param: Void?): List<Cycle> {
        val actualCycles = cycleRepository.getAll()
        val predictedCycles = predictedCyclesService.getAll()

        return actualCycles + predictedCycles
    }
}
