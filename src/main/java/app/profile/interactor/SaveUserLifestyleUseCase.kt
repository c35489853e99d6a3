/*
 * Saves the chosen lifestyle by its enum name under the onboarding key, which
 * GetUserLifestyleUseCase reads back with valueOf.
 */
package app.profile.interactor

import app.common.KeyValueStore
import app.dradario.Lifestyle
import usecase.SafeUseCase

class SaveUserLifestyleUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Lifestyle, Unit>() {
    override fun execute(param: Lifestyle) {
        keyValueStorage.setString(KEY_USER_LIFESTYLE, param.name)
    }

    companion object {
        private const val KEY_USER_LIFESTYLE = "onboarding.user_lifestyle"
    }
}
