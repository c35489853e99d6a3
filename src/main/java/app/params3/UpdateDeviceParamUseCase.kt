/*
 * Gathers device facts from the caller and from JVM defaults into DeviceParams and saves them
 * through SetParamsTask. Country and timezone are read from the process-wide Locale and TimeZone
 * defaults at call time, while brand, model, languages and storage come from Param.
 */
package app.params3

import analytics.SetParamsTask
import app.params2.DeviceParams
import usecase.SafeUseCase
import java.util.Locale
import java.util.TimeZone

class UpdateDeviceParamUseCase(
    private val updateParamsUseCase: SetParamsTask,
) : SafeUseCase<UpdateDeviceParamUseCase.Param, Unit>() {

    protected override fun execute(param: Param) = updateDeviceParams(param)

    // Maps the available storage, in whole GiB, to a memory tier label.
    private fun toMemoryTier(availableBytes: Long): String {
        // Integer division floors to whole GiB, so 130.7 GiB gives 130 and tier 1.4, and 9.9 GiB
        // gives 9 and tier 1.0. The divisor 1073741824 still fits in Int.
        val gb = (availableBytes / (1024 * 1024 * 1024)).toInt()
        return if (gb >= 512) {
            "1.6"
        } else if (gb in 256..511) {
            "1.5"
        } else if (gb in 128..255) {
            "1.4"
        } else if (gb in 64..127) {
            "1.3"
        } else if (gb in 20..63) {
            "1.2"
        } else if (gb in 10..19) {
            "1.1"
        } else {
            "1.0"
        }
    }

    private fun updateDeviceParams(param: Param) {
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
        updateParamsUseCase.saveParams(params = params)
    }

    data class Param(
        val deviceBrand: String?,
        val deviceModel: String?,
        val availableBytes: Long,
        val languages: List<Locale>
    )
}
