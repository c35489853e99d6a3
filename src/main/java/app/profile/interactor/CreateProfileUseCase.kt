/*
 * Marks the profile as set up by saving one update with the setup flag, the current time as last
 * period date, and the SdkSettings retryCount as weight.
 */
package app.profile.interactor

import app.dradario.UserProfile
import app.display.SdkSettings
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class CreateProfileUseCase(
    private val saveProfileUseCase: UpdateUserUseCase,
    private val installationService: SdkSettings,
) : SafeUseCase<UserProfile, Unit>() {

    override fun execute(param: UserProfile) {
        val updateParams = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setSetup(true)
            .setLastPeriodDate(LocalDateTime.now())
            .setWeight(installationService.retryCount)
            .build()

        saveProfileUseCase.executeRaw(updateParams)
    }
}
