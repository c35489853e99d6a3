/*
 * Forwards install attribution parameters to analytics as user properties. execute returns at once
 * if a stored flag already exists. Otherwise it registers trackAttribution as the installation
 * service's attribution callback. That callback prefixes each key, sends the event and only then
 * sets the flag, so later runs skip registration.
 */
package app.content2

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore as KeyValueStorage
import app.common.ValueMap
import app.display.SdkSettings as InstallationService
import usecase.CoroutineUseCase

private const val KEY_ATTRIBUTION_TRACKED = "analytics.adjust.attribution.tracked"

/**
 * Track adjust attribution parameters.
 */
class AdjustAttributionTracker(
    private val installationService: InstallationService,
    private val keyValueStorage: KeyValueStorage,
    private val trackEventUseCase: TrackEventUseCase,
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        // proceed only if attribution not tracked before
        if (keyValueStorage.hasKey(KEY_ATTRIBUTION_TRACKED)) return
        installationService.setAttributionListener(::trackAttribution)
    }

    private fun trackAttribution(attribution: ValueMap?) {
        // Each key gets a prefix, so network becomes Adjust_network; a null attribution returns
        // before tracking and leaves the flag unset, so the next execute registers again.
        val extractedAttribution = attribution?.mapKeys { "Adjust_" + it.key }
        val userPropertiesEvent = extractedAttribution?.let {
            UserPropertiesEvent.builder()
                .setRawParams(ValueMap(it))
                .build()

        } ?: return
        trackEventUseCase.execute(userPropertiesEvent)
        keyValueStorage.setBoolean(KEY_ATTRIBUTION_TRACKED, true)
    }

    companion object
}
