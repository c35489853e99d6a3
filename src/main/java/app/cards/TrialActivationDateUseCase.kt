/*
 * Returns the trial activation time read from the key-value store under "trial_activated_at",
 * ignoring its parameter.
 */
package app.cards

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class TrialActivationDateUseCase(
    private val keyValueStorage: KeyValueStore,
) : SafeUseCase<Void?, LocalDateTime?>() {

    override fun execute(param: Void?): LocalDateTime? {
        // Code that saves this time must use the same key string.
        return keyValueStorage.getValue("trial_activated_at")
    }
}
