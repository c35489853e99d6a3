/*
 * Sends FirstLaunchEvent at most once per stored key. It sends only when the "sent" key is absent
 * and the installed versionCode is at least 119. The checks run when the Completable is
 * subscribed, not when execute is called.
 */
package app.content2

import analytics.events.FirstLaunchEvent
import app.common.CompletableUseCase
import app.common.KeyValueStore
import app.display.SdkSettings
import io.reactivex.Completable
import io.reactivex.Single

class FirstLaunchTracker(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : CompletableUseCase<Any>() {

    override fun execute(param: Any?): Completable {
        // The key string is used only as a seed value, and the filters ignore it.
        return Single.just(FIRST_LAUNCH_SENT)
            .filter { value -> !keyValueStorage.hasKey(FIRST_LAUNCH_SENT) }
            .filter { installationService.versionCode >= 119 }
            .doOnSuccess {
                // The flag is written before tracking, so if the tracking call throws, the key is
                // already present and later runs skip the event.
                keyValueStorage.setBoolean(FIRST_LAUNCH_SENT, true)
                trackEventUseCase.execute(FirstLaunchEvent())
            }
            .ignoreElement()
    }

    companion object {
        private const val FIRST_LAUNCH_SENT = "is_first_launch_sent"
    }
}
