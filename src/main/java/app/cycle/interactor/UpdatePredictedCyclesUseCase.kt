package app.cycle.interactor

import cycle.PredictedCyclesService
import ki0.b_2
import storage.CompletableUseCase

open class UpdatePredictedCyclesUseCase(
    private val predictedCyclesService: PredictedCyclesService,
) : CompletableUseCase<Any>() {

    /**
     * Param is unused. predictedCyclesService.update() runs only when hn0.c invokes the block.
     */
    override fun buildUseCase(param: Any): b_2 = hn0.c {
        predictedCyclesService.update()
    }
}
