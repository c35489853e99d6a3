/*
 * Reports whether the current profile allows app features, and returns false when no profile is
 * returned.
 */
package app.usecase

import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class HasProfileUseCase(private val getProfileUseCase: GetUserUseCase) : SafeUseCase<Void?, Boolean>() {
    override fun execute(param: Void?): Boolean {
        val profile = getProfileUseCase.execute(null)
        return profile?.canUseAppFeatures ?: false
    }
}
