/*
 * Grants premium for a full-discount promo code. It first builds a profile update whose goal comes
 * from BillingItemMapper's mapPromo, then applies the code through the billing service and saves
 * the profile. It then reports a PromoSubscriptionStartedEvent with the code, discount and
 * duration. The steps run strictly in that order, so a throw from applyPromoCode or the profile
 * save stops everything after it.
 */
package promo5

import app.billing2.BillingItemMapper
import app.billing2.PromoCodeService
import app.analytics.promo.PromoSubscriptionStartedEvent
import app.content2.TrackEventUseCase
import app.profile.interactor.UpdateUserUseCase
import promo4.PromoCode.PremiumDiscount100
import usecase.SafeUseCase

class GrantPremiumUseCase(
    private val saveProfileUseCase: UpdateUserUseCase,
    private val fakeBillingService: PromoCodeService,
    private val trackEventUseCase: TrackEventUseCase
) : SafeUseCase<PremiumDiscount100, Unit>() {

    override fun execute(param: PremiumDiscount100) {
        grantPremium(param)
    }

    private fun grantPremium(param: PremiumDiscount100) {
        // with(BillingItemMapper) brings mapPromo, resolved in that object's scope, into reach for
        // param.
        val updateProfileParams = UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoal(with(BillingItemMapper) { param.mapPromo() })
            .build()

        fakeBillingService.applyPromoCode(param)

        saveProfileUseCase.executeRaw(updateProfileParams)

        // Tracking goes through executeOrDefault with null as the fallback, and the returned value
        // is ignored.
        trackEventUseCase.executeOrDefault(
            PromoSubscriptionStartedEvent(
                param.code,
                param.discount,
                param.duration
            ),
            null
        )
    }
}
