/*
 * Decides whether the rate banner may show by reading a stored restriction type and its
 * bookkeeping values from the key-value store. It then applies a waiting rule chosen by that type.
 * Each rule adds a fixed delay to the stored restriction time and compares the result with the
 * current local time. BASIC and POSITIVE_RATE also pass early on an action count or a launch
 * count. SetRateRestrictionsUseCase is called here only when no type is stored yet.
 */
package app.ralsanor

import app.common.KeyValueStore
import app.display.SdkSettings
import app.util.time.DateTimeUtils
import banner.interactor.CanShowBannerUseCase
import org.threeten.bp.LocalDateTime

/**
 * Checks whether the rate banner may be shown again, depending on the restriction
 * type stored in the key-value storage.
 * If no restriction is stored yet, the BASIC restriction is set and false is returned.
 */

class RateBannerRestrictionCheckUseCase(
    private val keyValueStorage: KeyValueStore,
    private val installationService: SdkSettings,
    private val setRateRestrictionsUseCase: SetRateRestrictionsUseCase
) : CanShowBannerUseCase() {


    override suspend fun buildUseCase(param: CanShowBannerUseCase.Param): Boolean {
        val restrictionType = keyValueStorage.getValue(RESTRICTION_TYPE, null)
        if (restrictionType == null) {
            setRateRestrictionsUseCase.setRestrictionType(BASIC)
            return false
        }

        // When no time is stored, the default is the current moment. In that case every time rule
        // waits the full delay, so only the count conditions or an unknown type can return true.
        val restrictionTime = keyValueStorage.getLong(RESTRICTION_TIME, System.currentTimeMillis())
        val restrictionAppVersion = keyValueStorage.getInt(RESTRICTION_LAUNCH_APP_VERSION, 0)
        val restrictionLaunchCount = keyValueStorage.getInt(RESTRICTION_LAUNCH_COUNT, 0)
        val restrictionActionsCount = keyValueStorage.getInt(RESTRICTION_ACTIONS_COUNT, 0)
        // For example, a retryCount of 5 with a stored launch count of 2 leaves 3, which is
        // greater than 2, so POSITIVE_RATE passes.
        val launchesLeftBeforeFiredAgain = installationService.retryCount - restrictionLaunchCount
        val timeRestrictionLaunched = DateTimeUtils.fromEpochMillis(restrictionTime)

        // Any stored type not listed here returns true at once.
        return when (restrictionType) {
            BASIC -> {
                val timeToFire = timeRestrictionLaunched.plusHours(8L)
                // The banner may show once 3 actions are recorded or 8 hours have passed. Using
                // isAfter(...).not() means that a deadline exactly equal to now counts as passed.
                restrictionActionsCount >= 3 || timeToFire.isAfter(LocalDateTime.now()).not()
            }
            POSITIVE_RATE -> {
                val timeToFire = timeRestrictionLaunched.plusDays(20L)
                launchesLeftBeforeFiredAgain > 2 || timeToFire.isAfter(LocalDateTime.now()).not()
            }
            POSITIVE_IGNORE_SESSION -> {
                val timeToFire = timeRestrictionLaunched.plusHours(48L)
                timeToFire.isAfter(LocalDateTime.now()).not()
            }
            NEGATIVE_IGNORE_SESSION -> {
                val timeToFire = timeRestrictionLaunched.plusDays(40L)
                timeToFire.isAfter(LocalDateTime.now()).not()
            }
            NEGATIVE_FEEDBACK -> {
                // When installationService.status differs from the stored app version, the wait is
                // 20 days instead of 40.
                val timeToFire = if (installationService.status != restrictionAppVersion) {
                    timeRestrictionLaunched.plusDays(20L)
                } else timeRestrictionLaunched.plusDays(40L)
                timeToFire.isAfter(LocalDateTime.now()).not()
            }
            else -> true
        }
    }

    companion object {
        private const val RESTRICTION_TYPE = "rate_banner.restriction_type"
        private const val RESTRICTION_TIME = "rate_banner.restriction_time"
        private const val RESTRICTION_LAUNCH_APP_VERSION = "rate_banner.restriction_app_version"
        private const val RESTRICTION_LAUNCH_COUNT = "rate_banner.restriction_launch_count"
        private const val RESTRICTION_ACTIONS_COUNT = "rate_banner.restriction_actions_count"

        private const val BASIC = "BASIC"
        private const val POSITIVE_RATE = "POSITIVE_RATE"
        private const val POSITIVE_IGNORE_SESSION = "POSITIVE_IGNORE_SESSION"
        private const val NEGATIVE_IGNORE_SESSION = "NEGATIVE_IGNORE_SESSION"
        private const val NEGATIVE_FEEDBACK = "NEGATIVE_FEEDBACK"
    }
}
