/*
 * Loads the Lifestyle name saved by SaveUserLifestyleAction and defaults to NONE when nothing is
 * stored.
 */
package app.onboarding4

import onboarding7.Lifestyle
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class GetUserLifestyleAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<Nothing?, Lifestyle?>() {

    override fun execute(param: Nothing?): Lifestyle {
        val value = keyValueStorage.getValue("onboarding.user_lifestyle", "NONE")
        // valueOf throws IllegalArgumentException when the stored name matches no Lifestyle entry.
        return Lifestyle.valueOf(value ?: Lifestyle.NONE.name)
    }
}
