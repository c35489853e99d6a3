/*
 * Fetches the onboarding ad configuration from the remote service and pairs each returned item
 * with its matching local ad type. It tracks a start event, reads the profile age, requests the
 * keys of every OnBoardingAdType, tracks success, then derives the skip-button flag from the
 * paired items.
 */
package briravik

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import events.AdConfigRequestStarted
import events.AdConfigRequestSucceeded
import registration.OnBoardingAdConfig
import registration.OnBoardingAdType
import remote.RemoteCoregistrationService
import remote.RemoteOnBoardingAdItem
import usecase.SuspendUseCase
import java.util.Locale

class GetOnBoardingAdConfigConfigUseCase(
    private val remoteBriravikService: RemoteCoregistrationService,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : SuspendUseCase<Unit, OnBoardingAdConfig>() {

    override suspend fun buildUseCase(param: Unit): OnBoardingAdConfig {

        trackEventUseCase.track(AdConfigRequestStarted())

        // A missing profile or missing age sends 0 as the user age.
        val age = getProfileUseCase.execute(null)?.age ?: 0
        val response = remoteBriravikService.getAdConfig(
            _language = Locale.getDefault(),
            keys = OnBoardingAdType.entries.map { it.key },
            trackersContext = mapOf(
                "user_age" to age
            )
        )
        // Reached only if getAdConfig returns normally; a thrown failure propagates and no success
        // event is tracked.
        trackEventUseCase.track(AdConfigRequestSucceeded())

        val typesByKey = OnBoardingAdType.entries.associateBy { it.key }
        val items = response.items
            .mapNotNull {
                // Items whose key matches no OnBoardingAdType are dropped, so an unrecognised key
                // yields null and is removed by mapNotNull.
                val type = typesByKey[it.key]
                if (type != null) {
                    type to it
                } else null
            }

        return OnBoardingAdConfig(
            hasSkipButtonOption = hasSkipButtonOption(items),
            items = items, remoteAdConfig = response,
        )
    }

    private fun hasSkipButtonOption(items: List<Pair<OnBoardingAdType, RemoteOnBoardingAdItem>>): Boolean {
        // Only the first SKIP_BUTTON item counts; with none the flag is false.
        val skipItem = items.find { it.first == OnBoardingAdType.SKIP_BUTTON }?.second
            ?: return false
        // The match is exact, so "true" gives true while "True" or "1" gives false.
        return skipItem.value == "true"
    }

    companion object
}
