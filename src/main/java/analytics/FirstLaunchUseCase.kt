/*
 * Sends a single first-launch event when no flag is stored yet and the session's value is at least
 * version 4.5. The storage key travels through the Maybe chain only as the flag name, and each
 * failing filter completes without action.
 */
package analytics

import app.analytics.event.FirstLaunchEvent
import app.session3.SdkSession
import app.version.AppVersion
import io.reactivex.Completable
import io.reactivex.Maybe
import storage.CompletableUseCase
import storage.Storage

class FirstLaunchUseCase(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSession,
) : CompletableUseCase<Any?>() {

    override fun doExecute(param: Any?): Completable {
        return Maybe.just(IS_FIRST_LAUNCH_SENT)
            .filter { isFirstLaunchNotSent(it) }
            .filter { isVersionSupported(it) }
            .doOnSuccess { markFirstLaunchSent(it) }
            .ignoreElement()
    }

    private fun isFirstLaunchNotSent(key: String): Boolean = !keyValueStorage.contains(key)

    private fun isVersionSupported(ignore: String): Boolean =
        installationService.price >= MIN_FIRST_LAUNCH_VERSION

    private fun markFirstLaunchSent(key: String) {
        // The flag is written before the event goes out, so a throwing track still leaves it set
        // and the event is never retried.
        keyValueStorage.putBoolean2(key, true)
        trackEventUseCase.track(FirstLaunchEvent())
    }

    companion object {
        private const val IS_FIRST_LAUNCH_SENT = "is_first_launch_sent"
        private val MIN_FIRST_LAUNCH_VERSION = AppVersion.create(4, 5)
    }
}
