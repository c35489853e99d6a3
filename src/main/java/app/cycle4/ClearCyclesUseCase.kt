/*
 * Deletes all actual cycles through the repository, then clears the predicted cycles held by the
 * predictions service, so neither source keeps cycle data.
 */
package app.cycle4

import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import usecase.CoroutineUseCase
import javax.inject.Inject

class ClearCyclesUseCase @Inject constructor(
    private val cycleRepository: CycleEntityRepository,
    private val predictedCyclesService: PredictedCyclesService,
) : CoroutineUseCase<Void?, Unit>() {

    override suspend fun buildUseCase(param: Void?) {
        cycleRepository.deleteAll()
        predictedCyclesService.clear()
    }
}
