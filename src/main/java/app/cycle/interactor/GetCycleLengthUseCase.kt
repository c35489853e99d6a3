/*
 * Returns the stored profile's cycle length, or 28 when that profile lookup yields null.
 */
package app.cycle.interactor

import onboarding7.ProfileRepository
import usecase.SuspendUseCase

class GetCycleLengthUseCase(
    private val profileRepository: ProfileRepository,
) : SuspendUseCase<Any?, Int>() {

    override suspend fun buildUseCase(param: Any?): Int {
        return profileRepository.get()?.cycleLength ?: 28
    }

}
