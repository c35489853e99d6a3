/*
 * A banner check that passes only when the user's premium check is disabled; the given Param is
 * not read.
 */
package app.profile.validation

import app.profile.interactor.GetUserUseCase
import banner.interactor.CanShowBannerUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException

class ValidateProfileUseCase(private val getProfileUseCase: GetUserUseCase) :
    CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // A missing profile throws ValidationException instead of returning false, so callers must
        // handle the exception.
        val user = getProfileUseCase.execute(null)
        ?: throw ValidationException("Cannot find profile")
        return !user.isPremiumCheckEnabled
    }
}
