/*
 * Stores the current time under the key that TrialCancelledOfferAvailable reads. Each showing of
 * the trial-cancelled offer therefore restarts its 12-hour wait.
 */
package app.offer

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime

class MarkTrialCancelledOfferShownUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Void?>() {
    override fun execute(param: Void?): Void? {
        keyValueStorage.setDateTime(SHOWN_TRIAL_CANCELLED_OFFER_DATE_TIME, LocalDateTime.now())
        return null
    }

    companion object {
        private const val SHOWN_TRIAL_CANCELLED_OFFER_DATE_TIME = "trial_cancelled_offer_shown_date_time"
    }
}
