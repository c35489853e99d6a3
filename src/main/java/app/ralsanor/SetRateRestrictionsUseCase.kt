/*
 * Records a restriction snapshot: execute only delegates to setRestrictionType and returns null,
 * and setRestrictionType writes the type, the current epoch millis, retryCount and status, each
 * under its own key.
 */
package app.ralsanor

import app.common.KeyValueStore
import app.display.SdkSettings
import usecase.ParamUseCase

/**
 * Stores a rate banner restriction type with the current time, the launch count and the app
 * version, under the keys that RateBannerRestrictionCheckUseCase reads.
 */
class SetRateRestrictionsUseCase(
    private val keyValueStorage: KeyValueStore,
    private val installationService: SdkSettings
) : ParamUseCase<String, Unit?>() {

    override fun execute(param: String): Unit? {
        setRestrictionType(param)
        return null
    }

    fun setRestrictionType(restrictionType: String) {
        keyValueStorage.setString(RESTRICTION_TYPE, restrictionType)
        keyValueStorage.setLong(RESTRICTION_TIME, System.currentTimeMillis())
        // retryCount is saved so the check can later subtract it from the current retryCount; for
        // example, saved 2 and later 5 gives 3.
        keyValueStorage.setInt(RESTRICTION_LAUNCH_COUNT, installationService.retryCount)
        keyValueStorage.setInt(RESTRICTION_LAUNCH_APP_VERSION, installationService.status)
    }

    companion object {
        /**
         * These key strings must equal those in RateBannerRestrictionCheckUseCase, or the check
         * reads its defaults instead.
         */
        private const val RESTRICTION_TYPE = "rate_banner.restriction_type"
        private const val RESTRICTION_TIME = "rate_banner.restriction_time"
        private const val RESTRICTION_LAUNCH_APP_VERSION = "rate_banner.restriction_app_version"
        private const val RESTRICTION_LAUNCH_COUNT = "rate_banner.restriction_launch_count"
    }
}
