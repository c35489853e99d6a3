/*
 * Stores the trial activation time under a fixed key, using the current local date-time when none
 * is given.
 */
package domain.billing

import org.threeten.bp.LocalDateTime
import storage.Storage
import usecase.SuspendUseCase

class TrialStartSaver(
    private val keyValueStorage: Storage
) : SuspendUseCase<LocalDateTime?, Unit>() {
    override suspend fun buildUseCase(param: LocalDateTime?) {
        keyValueStorage.putDateTime(TRIAL_ACTIVATED_AT_KEY, param?: LocalDateTime.now())
    }

    companion object {
        const val TRIAL_ACTIVATED_AT_KEY = "trial_activated_at"
    }
}
