/*
 * Returns the SdkSettings retryCount minus the stored profile's score, or null when there is no
 * profile or no score.
 */
package app.profile.interactor

import app.display.SdkSettings
import usecase.SafeUseCase

class GetInstallationDaysDiffUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Int?>() {

    override fun execute(param: Void?): Int? {
        val maxRetryCount = installationService.retryCount

        val profile = getProfileUseCase.executeRaw(null)
        val score = profile?.score
        return if (score == null) {
            null
        } else maxRetryCount - score
    }
}
