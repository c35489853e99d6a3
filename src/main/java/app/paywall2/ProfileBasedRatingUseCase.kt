/*
 * Decides from the profile and the installation's retryCount whether to return true: never when
 * isPremiumCheckEnabled is set, otherwise on each positive multiple of 3.
 */
package app.paywall2

import app.common.SafeUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException

class ProfileBasedRatingUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Void, Boolean>() {

    override fun execute(param: Void?): Boolean {
        // A null profile skips the let block and reaches the elvis branch, which throws
        // ValidationException instead of returning false.
        return getProfileUseCase.executeRaw(null)?.let { profile ->
            if (profile.isPremiumCheckEnabled) {
                // This is a non-local return from execute, so it skips the retry check.
                return false
            }

            val retryCount = installationService.retryCount
            // For example, 3 and 6 give true, while 0 and 4 give false.
            retryCount > 0 && retryCount % 3 == 0
        } ?: throw ValidationException("ProfileEntity not found")
    }

}
