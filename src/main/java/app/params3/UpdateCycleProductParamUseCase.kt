/*
 * Finds the cycle containing today, ignoring predicted cycles, asks for the cycle after it, and
 * saves that cycle's start date as the next-cycle product param. Both lookups fall back to null
 * through executeOrDefault, so a missing current or next cycle ends the chain and nothing is
 * saved.
 */
package app.params3

import analytics.SetParamsTask
import app.cycle3.Cycle
import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.params2.ProductParams
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class UpdateCycleProductParamUseCase(
    private val findCycleUseCase: FindCycleUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val updateParamsUseCase: SetParamsTask,
) : CoroutineUseCase<Any?, Unit>() {

    private suspend fun getNextCycle(): Cycle? {
        return findCycleUseCase
            .executeOrDefault(
                param = FindCycleUseCase.FindCycleParams(
                    date = LocalDate.now(),
                    isIgnorePredictedCycles = true
                ), default = null
            )
            ?.let { currentCycle ->
                getNextCycleUseCase.executeOrDefault(param = currentCycle, default = null)
            }
    }

    protected override suspend fun buildUseCase(param: Any?) {
        val nextCycle = getNextCycle()
        if (nextCycle != null) {
            val params =
                ProductParams().withCycleInfo(
                    nextCycleDate = nextCycle.startDate
                )
            updateParamsUseCase.saveParams(params = params)
        }
    }
}
