/*
 * Forwards install attribution data from the session to analytics as user properties, at most once
 * per installation, guarded by a stored flag. buildUseCase only registers a callback, and the
 * event and the flag are both produced later inside that callback.
 */
package analytics

import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import usecase.SuspendUseCase
import storage.SettingsMap
import storage.Storage

class AdjustAttributionUseCase(
    private val installationService: SdkSession,
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
) : SuspendUseCase<Unit, Unit>() {

    companion object {
        private const val IS_ADJUST_ATTRIBUTION_TRACKED = "analytics.adjust.attribution.tracked"
    }

    override suspend fun buildUseCase(param: Unit) {
        if (keyValueStorage.contains(IS_ADJUST_ATTRIBUTION_TRACKED)) {
            return
        }
        installationService.setAttributionDataAction { attribution: SettingsMap? ->
            var attributionData = attribution
            // Each key gets an "Adjust_" prefix, so "network" becomes "Adjust_network". A null map
            // stays null, so nothing is tracked or stored.
            attributionData = attributionData
                ?.mapKeys { "Adjust_${it.key}" }
                ?.let(::SettingsMap)
            if (attributionData == null) {
                return@setAttributionDataAction
            }
            trackEventUseCase.track(
                UserPropertiesEvent.builder()
                    .withRawParams(SettingsMap(attributionData))
                    .build(),
            )
            // The flag is set only after a non-null map was tracked, so every run before that
            // registers the callback again.
            keyValueStorage.putBoolean2(IS_ADJUST_ATTRIBUTION_TRACKED, true)
        }
    }
}
