/*
 * Forces the price group to RICH, saving it into the profile and tracking it as a user property.
 * It neither checks nor sets the "is_price_group_set" flag that RequestPriceGroupAction uses.
 */
package app.onboarding4

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.dradario.PricingGroup
import app.profile.interactor.UpdateUserUseCase
import onboarding7.PriceGroup
import usecase.ParamUseCase
import javax.inject.Inject

class SaveRichPriceGroupAction @Inject constructor(
    private val saveProfileUseCase: SaveProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        val profile = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setUnit(PricingGroup.RICH)
            .build()

        saveProfileUseCase.executeRaw(profile)

        val traitBuilder = UserPropertiesEvent.builder().withPriceGroup(PriceGroup.RICH.value)

        // Tracking runs only after executeRaw returns, so a failed save means no event is sent.
        trackEventUseCase.track(traitBuilder.build())
    }
}
