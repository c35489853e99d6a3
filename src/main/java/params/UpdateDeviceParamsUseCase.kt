/*
 * Builds one DeviceParams from the caller's brand, model, free storage and locales plus the
 * default locale's country and time zone, then saves it and rethrows a failed save.
 */
package params

import analytics.params.SaveParamsAction
import app.analytics.params.DeviceParams
import java.util.Locale
import java.util.TimeZone
import usecase.ParamUseCase
import javax.inject.Inject

/**
 * Saves the device params: name, brand, model, region, languages, time zone, platform and memory
 * tier.
 */
class UpdateDeviceParamsUseCase @Inject constructor(
    private val updateParamsUseCase: SaveParamsAction,
) : ParamUseCase<UpdateDeviceParamsUseCase.Params, Unit>() {

    public override fun execute(param: Params) {
        // Kotlin's nullable string plus turns a null brand or model into the text null, so a null
        // brand and model X give the name "null X".
        val params = DeviceParams()
            .withDeviceInfo(
                deviceName = param.deviceBrand + " " + param.deviceModel,
                deviceBrand = param.deviceBrand,
                deviceModel = param.deviceModel,
                country = Locale.getDefault().country,
                languages = param.languages.map(Locale::toString),
                timezone = TimeZone.getDefault().id,
                platform = "android",
                memoryTier = toMemoryTier(param.availableBytes)
            )
        updateParamsUseCase.executeCatching(params).getOrThrow()
    }

    // Maps the available storage, in whole GiB, to a memory tier label.
    private fun toMemoryTier(availableBytes: Long): String {
        // Integer division floors to whole GiB: 137,438,953,471 bytes is just under 128 GiB, gives
        // 127 and so tier 1.3.
        val gb = (availableBytes / (1024 * 1024 * 1024)).toInt()
        // Thresholds are checked from the top and the first match wins; under 10 GiB, zero
        // included, gives 1.0.
        return when {
            gb >= 512 -> "1.6"
            gb >= 256 -> "1.5"
            gb >= 128 -> "1.4"
            gb >= 64 -> "1.3"
            gb >= 20 -> "1.2"
            gb >= 10 -> "1.1"
            else -> "1.0"
        }
    }

    data class Params(
        val deviceBrand: String?,
        val deviceModel: String?,
        val availableBytes: Long,
        val languages: List<Locale>
    )
}
