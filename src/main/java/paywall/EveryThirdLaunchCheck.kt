/*
 * Returns true for non-premium users when the session status is a positive multiple of three, e.g.
 * 3 or 6 but not 0 or 4; a missing profile throws ValidationException.
 */
package paywall

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import app.onboarding4.GetProfileUseCase
import app.session3.SdkSession
import storage.SyncUseCase

class EveryThirdLaunchCheck(
    private val getProfileUseCase: GetProfileUseCase,
    private val installationService: SdkSession,
) : SyncUseCase<Void?, Boolean?>() {

    override fun doExecute(param: Void?): Boolean {
        val profile =
            getProfileUseCase.execute(null) ?: throw ValidationException("ProfileEntity not found")
        if (profile.isPremium()) {
            return false
        }

        val status: Int = installationService.status
        return status > 0 && status % 3 == 0
    }
}
