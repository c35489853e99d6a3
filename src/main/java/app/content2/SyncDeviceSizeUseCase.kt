/*
 * Sends the display size as a user property only when it differs from the last size stored. The
 * screen size is read and rejected if either pixel dimension is zero or negative. It is then
 * compared by its string form with the stored value, tracked and saved. Any error makes the
 * Completable finish without failing.
 */
package app.content2

import analytics.events.UserPropertiesEvent
import properties.PropertiesEvent
import app.common.CompletableUseCase
import app.common.KeyValueStore as KeyValueStorage
import app.display.SdkSettings as InstallationService
import app.display.ScreenSize
import io.reactivex.Completable
import io.reactivex.Single

class SyncDeviceSizeUseCase(
    private val installationService: InstallationService,
    private val keyValueStorage: KeyValueStorage,
    private val trackEventUseCase: TrackEventUseCase,
) : CompletableUseCase<Void>() {

    override fun execute(param: Void?): Completable {
        return Single.fromCallable { installationService.screenSize }
            .filter { it.heightPixels > 0 && it.widthPixels > 0 }
            .filter { keyValueStorage.getValue(KEY_DEVICE_SIZE, null) != it.toString() }
            .doOnSuccess {
                trackEventUseCase.execute(buildDisplayEvent(it))
            }
            .doOnSuccess {
                // Saved after tracking, so if tracking throws, the old value stays and a later run
                // tries again.
                keyValueStorage.setString(KEY_DEVICE_SIZE, it.toString())
            }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun buildDisplayEvent(display: ScreenSize): PropertiesEvent {
        // The event carries dp dimensions, while the filter above checks pixel dimensions.
        return UserPropertiesEvent.builder()
            .setDisplaySize(display.widthDp, display.heightDp)
            .build()
    }

    companion object {
        private const val KEY_DEVICE_SIZE = "device_size"
    }
}
