/*
 * Decides whether the period-late question may be shown today. It looks up today's day of cycle
 * and returns true only when that day has type 4, the cycle length is at least 60, and the cycle
 * id stored as already shown differs from this cycle's id.
 */
package app.cycle4

import app.common.KeyValueStore
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class CanShowPeriodLateQuestionUseCase(
    private val keyValueStorage: KeyValueStore,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase
) : CoroutineUseCase<Any?, Boolean>() {

    override suspend fun buildUseCase(param: Any?): Boolean {
        val today = LocalDate.now()

        // A failed or empty lookup falls back to null, which leads straight to false.
        val dayOfCycle = findDayOfCycleUseCase.executeOrDefault(
            FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(today),
            null
        )
        // No cycle
        when (dayOfCycle) {
            null -> return false
            else -> {
                if (dayOfCycle.dayType != 4) return false
                if (dayOfCycle.cycleInfo.cycleLength < 60) return false
                // Defaults to -1 when nothing is stored, so a cycle with id 12 passes this check;
                // once 12 is stored, the answer for that cycle stays false.
                val isShownForCycle = keyValueStorage.getInt(KEY_LATE_QUESTION_SHOWN_FOR_CYCLE, -1)
                if (dayOfCycle.cycleInfo.cycleEntity.id == isShownForCycle) return false
            }
        }

        return true
    }

    companion object {
        private const val KEY_LATE_QUESTION_SHOWN_FOR_CYCLE = "period_late_shown_for_cycle"
    }
}
