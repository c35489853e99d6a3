/*
 * Returns the stored profile's period length, or 5 when that profile lookup yields null.
 */
package app.cycle.interactor

import onboarding7.ProfileRepository
import usecase.SuspendUseCase

class GetPeriodLengthUseCase(
    private val profileRepository: ProfileRepository,
) : SuspendUseCase<Any, Int>() {

    override suspend fun buildUseCase(param: Any): Int {
        return profileRepository.get()?.periodLength ?: 5
    }

}
