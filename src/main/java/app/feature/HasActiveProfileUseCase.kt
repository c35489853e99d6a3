/*
 * Answers true only when a profile exists and is in its limited stage; no profile gives false.
 */
package app.feature

import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class HasActiveProfileUseCase(private val getProfileUseCase: GetUserUseCase) :
    SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean {
        val profile = getProfileUseCase.execute(null)
        return profile != null && profile.isLimitedStage
    }
}
