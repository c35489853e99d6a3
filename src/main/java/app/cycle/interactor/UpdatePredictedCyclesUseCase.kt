/*
 * Runs the suspending predicted-cycles update as an Rx Completable, which errors if the update
 * throws; the parameter goes unused.
 */
package app.cycle.interactor

import app.cycle3.PredictedCyclesService
import io.reactivex.Completable
import storage.CompletableUseCase

open class UpdatePredictedCyclesUseCase(
    private val predictedCyclesService: PredictedCyclesService,
) : CompletableUseCase<Any>() {

    override fun doExecute(param: Any): Completable = kotlinx.coroutines.rx2.rxCompletable {
        predictedCyclesService.update()
    }
}
