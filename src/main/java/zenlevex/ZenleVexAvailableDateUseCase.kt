/*
 * Works out when ZenleVex becomes available: a fixed number of days after the trial activation
 * date, or null when there is no activation date.
 */
package zenlevex

import app.cards.TrialActivationDateUseCase
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class ZenleVexAvailableDateUseCase(
    private val getTrialActivatedDateUseCase: TrialActivationDateUseCase
) : SafeUseCase<Void?, LocalDateTime?>() {

    override fun execute(param: Void?): LocalDateTime? {
        val trialActivationDate: LocalDateTime? =
            getTrialActivatedDateUseCase.executeOrDefault(null, null)
        // For example, activation on day 1 at 10:00 gives day 9 at 10:00, so the time of day is
        // kept. A null date stays null.
        return trialActivationDate?.plusDays(GAP_AFTER_TRIAL_ACTIVATION_DAYS.toLong())
    }

    companion object {
        private const val GAP_AFTER_TRIAL_ACTIVATION_DAYS = 8
    }
}
