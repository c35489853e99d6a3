/*
 * Builds a trial-cancelled sale window from the stored cancellation time and the user's profile. A
 * usable subscription, or a time past the window, clears the stored time and yields null. A
 * missing profile raises ValidationException.
 */
package zennonix

import app.profile.interactor.GetUserUseCase
import app.sale.FiveDaySale
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import usecase.SafeUseCase

class TrialCancelledWindowUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
    private val setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase,
) : SafeUseCase<LocalDateTime?, FiveDaySale?>() {
    @Throws(ValidationException::class)
    override fun execute(param: LocalDateTime?): FiveDaySale? {
        val dateTime = param ?: LocalDateTime.now()
        val profile =
            getProfileUseCase.executeOrDefault(null, null) ?: throw ValidationException("Profile not found")

        return when {
            profile.hasUsableSubscription -> {
                setTrialCancelledAtUseCase.executeCatching(SetTrialCancelledAtUseCase.Action.Clear)
                null
            }

            else -> {
                val trialCancelledAt = getTrialCancelledAtUseCase.executeOrDefault(null, null)
                if (trialCancelledAt == null) return null

                val profileTimestamp = profile.timestamp ?: return null

                // The cancellation must come before midnight at the start of the fifth day after
                // the profile timestamp's date; a timestamp on day 1 at 15:00 gives a cutoff of
                // day 6 at 00:00.
                val isValid =
                    trialCancelledAt.isBefore(profileTimestamp.toLocalDate().plusDays(5).atStartOfDay())
                if (!isValid) return null

                val startDate = trialCancelledAt.toLocalDate()
                // Cancelling on day 1 yields a window from day 1 at 00:00 to day 15 at
                // LocalTime.MAX, with reminder dates on days 7 and 13.
                val campaign = FiveDaySale.FirstFiveDays(
                    startDate.atStartOfDay(),
                    startDate.plusDays(14).atTime(LocalTime.MAX),
                    listOf(
                        startDate.plusDays(6),
                        startDate.plusDays(12),
                    ),
                )
                // Once the window's end has passed, the stored cancellation time is cleared before
                // null is returned.
                if (dateTime.isAfter(campaign.endDate)) {
                    setTrialCancelledAtUseCase.executeCatching(SetTrialCancelledAtUseCase.Action.Clear)
                }
                return if (dateTime.isAfter(campaign.endDate)) null else campaign
            }
        }
    }

    companion object
}
