/*
 * Wraps the suspending PredictedCyclesService.update in an RxJava Completable that runs it when
 * subscribed; the parameter is ignored.
 */
package app.cycle4

import app.common.CompletableUseCase
import app.cycle3.PredictedCyclesService

open class UpdatePredictedCyclesUseCase(
    private val predictedCyclesService: PredictedCyclesService,
) : CompletableUseCase<Any>() {

    override fun execute(parameters: Any?): io.reactivex.Completable = kotlinx.coroutines.rx2.rxCompletable {
        predictedCyclesService.update()
    }
}
