/*
 * Reports the display size in dp to analytics when the screen's pixel size differs from the one
 * last stored. A Single reads the size and two filters drop invalid or unchanged values. The event
 * is then tracked and the new size saved as a string, and any error ends the chain as completed.
 */
package analytics

import app.analytics5.UserPropertiesEvent as PropertiesEvent
import app.analytics.event.UserPropertiesEvent
import app.session3.ScreenSize
import app.session3.SdkSession
import io.reactivex.Completable
import io.reactivex.Single
import storage.CompletableUseCase
import storage.Storage

class DeviceSizeUseCase(
    private val installationService: SdkSession,
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
) : CompletableUseCase<Void>() {
    override fun doExecute(param: Void?): Completable {
        // Tracking comes before storing, so if track throws, the size is not saved. The error is
        // swallowed by onErrorComplete, and the next run tries again.
        return Single.fromCallable { this.screenSize }
            .filter { screenSize: ScreenSize -> isValidSize(screenSize) }
            .filter { screenSize: ScreenSize -> isSizeChanged(screenSize) }
            .doOnSuccess { screenSize: ScreenSize -> saveScreenSize(screenSize) }
            .doOnSuccess { screenSize: ScreenSize -> storeDeviceSize(screenSize) }
            .ignoreElement()
            .onErrorComplete()
    }

    private val screenSize: ScreenSize
        get() = installationService.screenSize

    private fun isValidSize(screenSize: ScreenSize): Boolean {
        // A zero or negative side, for example 0x1920, ends the chain with nothing sent or saved.
        return screenSize.heightPixels > 0 && screenSize.widthPixels > 0
    }

    private fun isSizeChanged(screenSize: ScreenSize): Boolean {
        // Compares toString forms. With nothing stored, the null default never equals the string,
        // so the first valid run always passes.
        return keyValueStorage.getValue(DEVICE_SIZE, null) != screenSize.toString()
    }

    private fun saveScreenSize(screenSize: ScreenSize) {
        trackEventUseCase.track(buildSizeEvent(screenSize))
    }

    private fun storeDeviceSize(screenSize: ScreenSize) {
        keyValueStorage.putString2(DEVICE_SIZE, screenSize.toString())
    }

    private fun buildSizeEvent(screenSize: ScreenSize): PropertiesEvent {
        return UserPropertiesEvent.builder()
            .withDisplaySize(screenSize.widthDp, screenSize.heightDp)
            .build()
    }

    companion object {
        private const val DEVICE_SIZE = "device_size"
    }
}
