/*
 * Stores a trial activation timestamp under a fixed key. A null argument is replaced by the
 * current time.
 */
package app.cards

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.CoroutineUseCase

class SaveTrialActivatedAtUseCase(private val keyValueStorage: KeyValueStore) :
    CoroutineUseCase<LocalDateTime?, Unit>() {
    /**
     * LocalDateTime.now() reads the system default time zone at the moment execute runs, not when
     * the caller built the param.
     */
    override suspend fun execute(param: LocalDateTime?) =
        keyValueStorage.setDateTime(
            KEY_TRIAL_ACTIVATED_AT,
            param ?: LocalDateTime.now()
        )

    companion object {
        private const val KEY_TRIAL_ACTIVATED_AT = "trial_activated_at"
    }
}
