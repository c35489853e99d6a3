/*
 * Stores the chosen Lifestyle by its enum name under the key GetUserLifestyleAction reads, so
 * renaming an entry makes old saved values fail in valueOf.
 */
package app.onboarding4

import onboarding7.Lifestyle
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class SaveUserLifestyleAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<Lifestyle, Unit>() {

    override fun execute(param: Lifestyle) {
        keyValueStorage.putString2("onboarding.user_lifestyle", param.name)
    }
}
