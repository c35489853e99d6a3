package app.cycle.interactor

import onboarding7.ProfileRepository
import usecase.ParamUseCase
import javax.inject.Inject

/**
 * Cycle length stored in the profile.
 */
class ProfileSnapshotUseCase @Inject constructor(private val profileRepository: ProfileRepository) :
    ParamUseCase<Unit, Int>() {

    override fun execute(param: Unit): Int {
        // With no stored profile the caller's default is used.
        return profileRepository.get()?.cycleLength ?: throw IllegalStateException("Profile is null")
    }
}
