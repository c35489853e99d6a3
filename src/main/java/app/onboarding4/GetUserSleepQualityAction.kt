/*
 * Loads the SleepQuality name saved by SaveUserSleepQualityAction.
 */
package app.onboarding4

import onboarding7.SleepQuality
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class GetUserSleepQualityAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<Unit, SleepQuality?>() {

    override fun execute(param: Unit): SleepQuality {
        val value = keyValueStorage.getValue("onboarding.user_sleep_quality", "NONE")
        // A null or unknown stored name falls back to NONE instead of throwing.
        return SleepQuality.entries.find { it.name == value } ?: SleepQuality.NONE
    }
}
