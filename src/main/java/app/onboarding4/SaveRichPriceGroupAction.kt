package app.onboarding4

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import onboarding7.PriceGroup
import usecase.ParamUseCase

class SaveRichPriceGroupAction(
    private val saveProfileUseCase: SaveProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : ParamUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        val profile = SaveProfileUseCase.Builder()
            .init()
            .setPriceGroup(PriceGroup.RICH)
            .build()

        // The profile is saved before the trait is tracked, so an exception from the save means no
        // event is sent.
        saveProfileUseCase.execute(profile)

        // The trait uses the enum's value, the same field RequestPriceGroupAction tracks for a
        // fetched group.
        val traitBuilder = UserPropertiesEvent.builder().setPriceGroup(PriceGroup.RICH.value)

        trackEventUseCase.track(traitBuilder.build())
    }
}
