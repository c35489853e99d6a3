/*
 * Stores the SleepQuality enum name under the key GetUserSleepQualityAction reads. A saved name
 * that later matches no entry loads back as NONE.
 */
package app.onboarding4

import onboarding7.SleepQuality
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class SaveUserSleepQualityAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<SleepQuality, Unit>() {

    override fun execute(param: SleepQuality) {
        keyValueStorage.putString2("onboarding.user_sleep_quality", param.name)
    }
}
