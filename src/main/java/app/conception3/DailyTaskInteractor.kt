/*
 * Records when the daily conception task was shown, under the key the eligibility check reads.
 */
package app.conception3

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class DailyTaskInteractor(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<LocalDateTime?, Unit>() {

    override fun execute(param: LocalDateTime?) {
        // A null parameter stores the current local time.
        keyValueStorage.setDateTime("daily_task_for_conception_shown_at", param ?: LocalDateTime.now())
    }

    companion object {

    }

}
