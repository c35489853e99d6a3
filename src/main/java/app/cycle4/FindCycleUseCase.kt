/*
 * Finds the cycle that covers a date, using the stored actual cycles and, unless told to ignore
 * them, the predicted cycles. When both match, the actual cycle is returned unless the predicted
 * one starts later.
 */
package app.cycle4

import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import usecase.CoroutineUseCase
import org.threeten.bp.LocalDate

class FindCycleUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val predictedCyclesService: PredictedCyclesService,
) : CoroutineUseCase<FindCycleUseCase.FindCycleParams, Cycle?>() {

    override suspend fun buildUseCase(param: FindCycleParams): Cycle? {
        // With the ignore flag set, the predictions service is never queried, so the result is the
        // actual cycle or null.
        if (param.isIgnorePredictedCycles) return cycleRepository.getByDate(param.date)

        val actualCycle = cycleRepository.getByDate(param.date)
        val predictedCycle = predictedCyclesService.find(param.date)

        if (actualCycle != null || predictedCycle != null) {
            if (actualCycle != null) {
                val actualCycleStartDate = actualCycle.periodStart
                val predictedCycleStartDate = predictedCycle?.periodStart
                // The predicted cycle wins only when it starts after the actual one
                val actualCycleStartNotBeforePredictedCycle = predictedCycleStartDate == null ||
                    !actualCycleStartDate.isBefore(predictedCycleStartDate)

                if (actualCycleStartNotBeforePredictedCycle) {
                    return actualCycle
                }
            }

            // Reached when there is no actual cycle, or for example when the actual cycle starts 1
            // March and the predicted one starts 28 March.
            return predictedCycle
        }

        return null
    }

    data class FindCycleParams(val date: LocalDate, val isIgnorePredictedCycles: Boolean)
}
