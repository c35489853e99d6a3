/*
 * Reads yearOfBirth from the stored profile and returns 0 when that lookup yields null.
 */
package app.onboarding4

import onboarding7.ProfileRepository
import usecase.ParamUseCase
import javax.inject.Inject

class GetProfileValueAction @Inject constructor(private val profileRepository: ProfileRepository) :
    ParamUseCase<Unit, Int>() {

    override fun execute(param: Unit): Int {
        val profile = profileRepository.get()
        return profile?.yearOfBirth ?: 0
    }
}
