/*
 * Counts whole days from the profile's creation date to today, using the device's default time
 * zone.
 */
package app.onboarding4

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import storage.SyncUseCase

class GetDaysSinceProfileDateAction(private val getProfileUseCase: GetProfileUseCase) :
    SyncUseCase<Any, Int>() {

    override fun doExecute(param: Any?): Int {
        // A missing profile throws, whereas a profile without createdAt yields -1.
        val profile = getProfileUseCase.execute(null)
            ?: throw ValidationException("Cannot find profile")

        return if (profile.createdAt == null) -1 else {
            val today = LocalDate.now()
            // The time of day is dropped, so a profile created at 23:59 yesterday already counts
            // as 1 day today.
            val installedAt = profile.createdAt!!.toLocalDate()

            ChronoUnit.DAYS.between(installedAt, today).toInt()
        }
    }
}
