/*
 * Decides once whether the health insights feature is on. An outdated version code forces false. A
 * saved answer is reused. A disabled remote split test returns false and stores nothing. On the
 * first enabled call, a random value is stored, sent as a user property and as a split-test event,
 * and returned.
 */
package app.experiments

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.HealthInsightsFlag
import app.splittest.SplitTestChecker
import kotlin.random.Random
import usecase.SafeUseCase

internal class HealthInsightsCheck(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    private fun buildTrackEvent(isAvailable: Boolean): UserPropertiesEvent =
        UserPropertiesEvent.builder().setHealthInsightsTest(isAvailable).build()

    /**
     * A versionCode of 304 is outdated and 305 is not; this check precedes the storage lookup, so
     * it wins over any saved value.
     */
    private fun isAppVersionOutdated() = installationService.versionCode <= 304

    override fun execute(params: Unit): Boolean {
        var isHealthInsightsFeatureAvailable = Random.nextBoolean()
        val splitTest = HealthInsightsFlag(isHealthInsightsFeatureAvailable)
        return when {
            isAppVersionOutdated() -> {
                false
            }
            keyValueStorage.hasKey(IS_HEALTH_INSIGHTS_FEATURE_AVAILABLE) -> {
                keyValueStorage.getBoolean(IS_HEALTH_INSIGHTS_FEATURE_AVAILABLE, false)
            }
            // Nothing is stored, so a later enabled call can still enroll the user.
            !remoteSplittingManager.isEnabled(splitTest.testName) -> {
                false
            }
            else -> {
                // Stored first, so later calls read it back via hasKey instead of drawing again.
                keyValueStorage.setBoolean(IS_HEALTH_INSIGHTS_FEATURE_AVAILABLE, isHealthInsightsFeatureAvailable)
                trackEventUseCase.execute(buildTrackEvent(isHealthInsightsFeatureAvailable))
                trackEventUseCase.execute(splitTest)
                isHealthInsightsFeatureAvailable
            }
        }
    }

    companion object {
        private const val IS_HEALTH_INSIGHTS_FEATURE_AVAILABLE = "experiment.is_health_insights_available_2026q1"
    }
}
