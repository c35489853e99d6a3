/*
 * Subtracts the profile's installationDay from the session status value. It returns null when
 * there is no profile or installationDay is null.
 */
package app.onboarding4

import app.session3.SdkSession
import usecase.ParamUseCase

class GetInstallationDaysDeltaAction(
    private val getProfileUseCase: GetProfileUseCase,
    private val installationService: SdkSession
) : ParamUseCase<Nothing?, Int?>() {

    override fun execute(param: Nothing?): Int? {
        val currentDay = installationService.status
        val profile = getProfileUseCase.execute(null) ?: return null

        return profile
            .installationDay
            ?.let {
                // For example, a status of 40 and an installationDay of 35 give 5.
                currentDay - it
            }
    }
}
