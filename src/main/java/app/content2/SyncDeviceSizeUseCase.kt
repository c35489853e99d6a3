package app.content2

import analytics.events.UserPropertiesEvent
import app.analytics5.PropertiesEvent
import app.common.CompletableUseCase
import app.common.KeyValueStorage
import app.display.InstallationService
import app.display.ScreenSize
import ph0.b_2
import ph0.s_2

class SyncDeviceSizeUseCase(
    private val installationService: InstallationService,
    private val keyValueStorage: KeyValueStorage,
    private val trackEventUseCase: TrackEventUseCase,
) : CompletableUseCase<Void>() {

    override fun execute(param: Void?): b_2 {
        // Each lambda checks one thing: both dimensions are positive, and the size's string
        // differs from the stored one.
        return s_2.v { installationService.screenSize }
            .p { it.heightPixels > 0 && it.widthPixels > 0 }
            .k { keyValueStorage.getValue(KEY_DEVICE_SIZE, null) != it.toString() }
            .h {
                trackEventUseCase.execute(buildDisplayEvent(it))
            }
            .h {
                keyValueStorage.setString(KEY_DEVICE_SIZE, it.toString())
            }
            .r()
            .x()
    }

    /**
     * The event carries the size in dp, while the stored key holds the whole ScreenSize string.
     */
    private fun buildDisplayEvent(display: ScreenSize): PropertiesEvent {
        return UserPropertiesEvent.builder()
            .setDisplaySize(display.widthDp, display.heightDp)
            .build()
    }

    companion object {
        /**
         * Holds the toString of the last reported screen size.
         */
        private const val KEY_DEVICE_SIZE = "device_size"
    }
}
