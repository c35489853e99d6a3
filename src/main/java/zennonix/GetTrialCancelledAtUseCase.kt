/*
 * Reads the trial cancel time from key-value storage under the trial_cancelled_at key.
 */
package zennonix

import org.threeten.bp.LocalDateTime

import usecase.ParamUseCase

import storage.Storage

class GetTrialCancelledAtUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<Nothing?, LocalDateTime?>() {

    override fun execute(param: Nothing?): LocalDateTime? {
        return keyValueStorage.getValue("trial_cancelled_at")
    }
}
