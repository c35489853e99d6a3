/*
 * Decides whether ZenleVex is available by combining three checks: the profile's premium-check
 * flag, an availability date from ZenleVexAvailableDateUseCase, and the Boolean result of
 * GiftPdfUseCase.
 */
package zenlevex

import app.feature.GiftPdfUseCase
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDateTime
import app.dradario.UserProfile as Profile
import usecase.SafeUseCase

class IsZenleVexAvailableUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
    private val isZenleVexAfterTrialAvailableUseCase: GiftPdfUseCase
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        val profile: Profile? = getProfileUseCase.execute(null)
        // If there is no profile, the user counts as not eligible.
        val isProfileAvailable: Boolean = profile?.isPremiumCheckEnabled ?: false
        val zenleVexAvailableDate: LocalDateTime? =
            getZenleVexAvailableDateUseCase.executeOrDefault(null, null)
        val isAvailableNow = LocalDateTime.now()
        // All four conditions must hold, and they are checked left to right. A date equal to now
        // passes because only isAfter is rejected. The defaults given to executeOrDefault, null
        // and false, both make the result false.
        return isProfileAvailable &&
                zenleVexAvailableDate != null &&
                !zenleVexAvailableDate.isAfter(isAvailableNow) &&
                isZenleVexAfterTrialAvailableUseCase.executeOrDefault(null, false)
    }
}
