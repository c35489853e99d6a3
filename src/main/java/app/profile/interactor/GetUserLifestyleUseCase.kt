/*
 * Reads the lifestyle name saved under the onboarding key and maps it back to the Lifestyle enum.
 */
package app.profile.interactor

import app.common.KeyValueStore
import app.dradario.Lifestyle
import usecase.SafeUseCase

class GetUserLifestyleUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Void?, Lifestyle>() {
    override fun execute(param: Void?): Lifestyle {
        val lifestyleString = keyValueStorage.getValue("onboarding.user_lifestyle", "NONE")
        // A null value maps to NONE, but valueOf throws IllegalArgumentException for a name that
        // matches no constant.
        return if (lifestyleString == null) Lifestyle.NONE else Lifestyle.valueOf(lifestyleString)
    }
}
