/*
 * Counts whole days from the date of the stored profile's timestamp to today. It returns -1 when
 * no timestamp is set and throws ValidationException when no profile comes back.
 */
package app.profile.interactor

import app.common.SafeUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class GetDaysSinceProfileUseCase(private val getProfileUseCase: GetUserUseCase) :
    SafeUseCase<Any, Int>() {

    override fun execute(param: Any?): Int {
        val profile = getProfileUseCase.executeRaw(null)
            ?: throw ValidationException("Cannot find profile")
        val timestamp = profile.timestamp
        // Only dates are compared, so a timestamp of yesterday at 23:59 gives 1 today.
        return if (timestamp == null) -1 else ChronoUnit.DAYS.between(
            timestamp.toLocalDate(),
            LocalDate.now()
        )
            .toInt()
    }

    companion object
}
