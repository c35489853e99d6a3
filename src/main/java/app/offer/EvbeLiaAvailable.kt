/*
 * Decides whether the holiday offer may be shown. It is never shown to a profile with an active
 * subscription and always shown when no earlier show time is stored. Otherwise it is shown only
 * once at least 12 whole hours have passed since the stored time.
 */
package app.offer

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class EvbeLiaAvailable(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        val profile =
            getProfileUseCase.executeRaw(null) ?: throw ValidationException("ProfileEntity not found")
        if (profile.hasActiveSubscription) {
            return false
        }

        val lastShowTime: LocalDateTime? =
            keyValueStorage.getValue(SHOWN_HOLIDAY_OFFER_DATE_TIME)
        // A missing timestamp means no showing has been recorded, so the wait does not apply.
        if (lastShowTime == null) {
            return true
        }
        // toHours truncates, so 11 h 59 min counts as 11 and the check still returns false.
        val hours =
            Duration.between(lastShowTime, LocalDateTime.now()).toHours().toInt()
        return hours >= POSTPONE_TIME_IN_HOURS
    }

    companion object {
        private const val SHOWN_HOLIDAY_OFFER_DATE_TIME = "holiday_offer_shown_date_time"
        private const val POSTPONE_TIME_IN_HOURS = 12
    }
}
