/*
 * Clears only the predicted cycles and leaves stored actual cycles in the repository untouched; it
 * runs synchronously, not as a coroutine.
 */
package app.cycle4

import app.cycle3.PredictedCyclesService
import usecase.ParamUseCase
import javax.inject.Inject

class ClearPredictedCyclesUseCase @Inject constructor(
    private val predictedCyclesService: PredictedCyclesService,
) : ParamUseCase<Void?, Unit>() {

    override fun execute(param: Void?) {
        predictedCyclesService.clear()
    }
}
