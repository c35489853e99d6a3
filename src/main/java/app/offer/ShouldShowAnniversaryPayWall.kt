/*
 * Allows the anniversary paywall only when three things hold: the profile's premium check is off,
 * an anniversary sale is current, and its term differs from the term last saved by
 * MarkAnniversaryPayWallShownUseCase. Once that term is saved, the check stays false until a sale
 * with a different term appears.
 */
package app.offer

import anniversary.GetAnniversarySaleUseCase
import app.common.KeyValueStore
import app.common.SafeUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException

class ShouldShowAnniversaryPayWall(
    private val getCurrentAnniversarySaleUseCase: GetAnniversarySaleUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean {
        val profile =
            getProfileUseCase.executeRaw(null) ?: throw ValidationException("ProfileEntity not found")
        if (profile.isPremiumCheckEnabled) {
            return false
        }

        // When no sale is current, the passed null default comes back and the method ends in
        // false.
        val anniversarySale = getCurrentAnniversarySaleUseCase.executeOrDefault(null, null)
        if (anniversarySale != null) {
            val currentTerm = keyValueStorage.getValue(
                MarkAnniversaryPayWallShownUseCase.ANNIVERSARY_SHOWN_TERM,
                null as String?
            )
            val surveyTerm = anniversarySale.anniversaryTerm
            // This uses the same concatenation as the marker, and with no saved term the
            // comparison against null is true.
            return surveyTerm.value.toString() + surveyTerm.time.name != currentTerm
        }
        return false
    }
}
