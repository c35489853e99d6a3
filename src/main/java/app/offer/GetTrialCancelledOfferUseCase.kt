/*
 * Wraps the current trial-cancelled sale, if there is one, into an offer with a fixed label,
 * stamped with the given time or now. The holiday and personal offer use cases call it so that
 * this offer takes priority over theirs.
 */
package app.offer

import app.common.SafeUseCase
import app.holiday.TrialCancelledOffer
import org.threeten.bp.LocalDateTime
import zennonix.TrialCancelledSaleUseCase

open class GetTrialCancelledOfferUseCase(
    private val getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase
) : SafeUseCase<LocalDateTime?, TrialCancelledOffer?>() {

    override fun execute(param: LocalDateTime?): TrialCancelledOffer? {
        val dateTime = param ?: LocalDateTime.now()

        val sale = getCurrentTrialCancelledSaleUseCase.executeOrDefault(dateTime, null) ?: return null
        return TrialCancelledOffer(
            "Canceled Trial",
            dateTime,
            sale.startDate,
            sale.endDate
        )
    }
}
