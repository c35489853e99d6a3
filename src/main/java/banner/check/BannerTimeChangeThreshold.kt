/*
 * Reads the banner time-change threshold for a slot from a remote setting. Only slots A and D have
 * a setting key, so every other slot returns null.
 */
package banner.check

import app.analytics.placement.PaywallCategory
import app.payments.config.PrefsReader
import banner.cache.Slot
import usecase.SafeUseCase

class BannerTimeChangeThreshold constructor(
    private val remoteConfigService: PrefsReader,
) : SafeUseCase<Slot, Int?>() {
    override fun execute(param: Slot): Int? {
        val configKey: String? = when (param) {
            PaywallCategory.A -> "cl_banner_time_change_a"
            PaywallCategory.D -> "cl_banner_time_change_d"
            else -> null
        }
        if (configKey == null)
            return null
        // toInt truncates the Long, so a value outside the Int range wraps around before the 999
        // check and the minimum are applied.
        val remoteConfigs = remoteConfigService.readLong(configKey).toInt()
        // 999 disables the threshold, otherwise it is at least 3
        return if (remoteConfigs == 999) null else Math.max(remoteConfigs, 3)
    }

    companion object
}
