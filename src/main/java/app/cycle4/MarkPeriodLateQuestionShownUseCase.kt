/*
 * Records which cycle the period-late question was shown for. It looks up the actual cycle
 * covering today, ignoring predictions, and stores that cycle's id under a fixed key.
 */
package app.cycle4

import app.common.KeyValueStore
import usecase.CoroutineUseCase
import org.threeten.bp.LocalDate

class MarkPeriodLateQuestionShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val findCycleUseCase: FindCycleUseCase,
) : CoroutineUseCase<Any?, Unit>() {
    override suspend fun buildUseCase(param: Any?) {
        val today = LocalDate.now()
        val cycle = findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(today, true), null)
        // If no actual cycle covers today, nothing is written and any earlier value stays.
        if (cycle != null) {
            keyValueStorage.setInt("period_late_shown_for_cycle", cycle.id)
        }
    }
}
