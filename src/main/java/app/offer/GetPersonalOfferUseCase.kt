/*
 * Chooses a personal offer for a given moment, or now if none is given. It returns null whenever a
 * stronger case applies, checked in this order: an active subscription, a current trial-cancelled
 * offer, or a current holiday offer. Only after those checks does it ask the provider for a sale.
 * It then picks one of the sale's offers at random and copies the sale's start and end dates.
 */
package app.offer

import app.common.SafeUseCase
import app.holiday.TrialCancelledOffer
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import java.util.Random
import org.threeten.bp.LocalDateTime
import brinenor.BrineNorOfferProvider

open class GetPersonalOfferUseCase(
    private val getProfileUseCase: GetUserUseCase,
    private val getEvbeLiaUseCase: GetEvbeLiaUseCase,
    private val getCurrentBrineNorUseCase: BrineNorOfferProvider,
    private val getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase
) : SafeUseCase<LocalDateTime?, TrialCancelledOffer?>() {

    override fun execute(param: LocalDateTime?): TrialCancelledOffer? {
        val dateTime = param ?: LocalDateTime.now()

        // A missing profile throws instead of returning null.
        val profile =
            getProfileUseCase.executeRaw(null) ?: throw ValidationException("ProfileEntity not found")
        if (profile.hasActiveSubscription) {
            return null
        }

        if (getTrialCancelledOfferUseCase.executeRaw(dateTime) != null) {
            return null
        }

        if (getEvbeLiaUseCase.executeRaw(dateTime) != null) {
            return null
        }

        val sale =
            getCurrentBrineNorUseCase.executeRaw(dateTime) ?: return null

        val rand = Random()
        // The offers list must be non-empty, since nextInt requires a positive bound.
        val randomIndex = rand.nextInt(sale.offers.size)
        val randomName = sale.offers[randomIndex]

        return TrialCancelledOffer(
            randomName,
            dateTime,
            sale.startDate,
            sale.endDate
        )
    }
}
