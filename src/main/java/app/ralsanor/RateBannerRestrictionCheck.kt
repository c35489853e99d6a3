/*
 * Decides whether the rate banner may show, using a restriction record kept in key-value storage.
 * Each restriction type waits a set time from the stored timestamp, and some types can be ended
 * early by counts. If no type is stored, BASIC is set through the setter and false is returned. An
 * unrecognised type returns true.
 */
package app.ralsanor

import banner.interactor.CanShowBannerUseCase
import app.util.time.DateTimeUtils
import org.threeten.bp.LocalDateTime
import app.session3.SdkSession
import storage.Storage
import app.version.AppVersion

class RateBannerRestrictionCheck(
    private val keyValueStorage: Storage,
    private val installationService: SdkSession,
    private val setRateRestrictionsUseCase: RateBannerRestrictionSetter,
) : CanShowBannerUseCase() {

    override suspend fun execute(param: Param): Boolean {
        // No restriction stored yet: start with the basic one and hide the banner for now
        val type = keyValueStorage.getValue(RESTRICTION_TYPE, null)
            ?: return setRateRestrictionsUseCase.execute(BASIC).let { false }

        // When no time is stored, it defaults to now, so each time-based wait starts at this call
        // and has not yet passed.
        val time = keyValueStorage.getLong(RESTRICTION_TIME, System.currentTimeMillis())
        // When no version is stored, version stays null.
        val version = keyValueStorage.getValue(RESTRICTION_APP_VERSION_NAME, null)
            ?.let { AppVersion.factory.parse(it) }
        val launchCount = keyValueStorage.getInt(RESTRICTION_LAUNCH_COUNT, 0)
        val actionsCount = keyValueStorage.getInt(RESTRICTION_ACTIONS_COUNT, 0)

        // The difference between installationService.status and the launch count stored with the
        // restriction. For example, status 7 and a stored 4 give 3, which ends POSITIVE_RATE
        // early.
        val launchCountDelta = installationService.status - launchCount

        return when (type) {
            BASIC -> {
                val basicTime = time.toLocalDateTime()
                    .plusHours(8L)

                // Reaching the exact end time counts as passed. For example, a restriction set at
                // 10:00 allows the banner from 18:00, or earlier once 3 actions are stored.
                basicTime.isAfter(LocalDateTime.now()).not() || actionsCount >= 3
            }

            POSITIVE_RATE -> {
                val positiveTime = time.toLocalDateTime()
                    .plusDays(20L)

                positiveTime.isAfter(LocalDateTime.now()).not() || launchCountDelta > 2
            }

            POSITIVE_IGNORE_SESSION -> {
                val positiveSessionTime = time.toLocalDateTime()
                    .plusHours(48L)
                positiveSessionTime.isAfter(LocalDateTime.now()).not()
            }

            NEGATIVE_IGNORE_SESSION -> {
                val negativeSessionTime = time.toLocalDateTime()
                    .plusDays(40L)
                negativeSessionTime.isAfter(LocalDateTime.now()).not()
            }

            NEGATIVE_FEEDBACK -> {
                // A newer app version shortens the wait after negative feedback
                val currentVersion = installationService.total
                // Any difference between the stored version and installationService.total selects
                // 20 days; equal values keep 40.
                val negativeTime = if (currentVersion != version) {
                    time.toLocalDateTime()
                        .plusDays(20L)
                } else {
                    time.toLocalDateTime()
                        .plusDays(40L)
                }
                negativeTime.isAfter(LocalDateTime.now()).not()
            }

            else -> true
        }
    }

    /**
     * Turns stored epoch milliseconds into a LocalDateTime through DateTimeUtils so each branch
     * can add hours or days.
     */
    private fun Long.toLocalDateTime(): LocalDateTime = DateTimeUtils.fromEpochMillis(this)

    companion object {
        // Storage keys that execute reads to rebuild the stored restriction.
        private const val RESTRICTION_TYPE = "rate_banner.restriction_type"
        private const val RESTRICTION_TIME = "rate_banner.restriction_time"
        private const val RESTRICTION_APP_VERSION_NAME = "rate_banner.restriction_app_version_name"
        private const val RESTRICTION_LAUNCH_COUNT = "rate_banner.restriction_launch_count"
        private const val RESTRICTION_ACTIONS_COUNT = "rate_banner.restriction_actions_count"

        // Stored type strings matched by execute.
        private const val BASIC = "BASIC"
        private const val POSITIVE_RATE = "POSITIVE_RATE"
        private const val POSITIVE_IGNORE_SESSION = "POSITIVE_IGNORE_SESSION"
        private const val NEGATIVE_IGNORE_SESSION = "NEGATIVE_IGNORE_SESSION"
        private const val NEGATIVE_FEEDBACK = "NEGATIVE_FEEDBACK"
    }
}
