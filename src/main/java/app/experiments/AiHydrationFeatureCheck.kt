/*
 * Decides once whether the AI hydration feature is on, and keeps that answer in the key-value
 * store. A stored answer always wins. If the remote split test is off, the result is false and
 * nothing is saved. Otherwise a coin flip is saved, reported as a user property and as a
 * split-test event, and returned.
 */
package app.experiments

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.hydration.AiHydrationTest
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import kotlin.random.Random
import usecase.SafeUseCase

internal class AiHydrationFeatureCheck(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker
) : SafeUseCase<Any?, Boolean>() {
    override fun execute(params: Any?): Boolean {
        var isAiHydrationFeatureAvailable = Random.nextBoolean()
        val splitTest = AiHydrationTest(isAiHydrationFeatureAvailable)
        return if (keyValueStorage.hasKey(IS_AI_HYDRATION_FEATURE_AVAILABLE)) {
            keyValueStorage.getBoolean(IS_AI_HYDRATION_FEATURE_AVAILABLE, false)
        } else if (!remoteSplittingManager.isEnabled(splitTest.testName)) {
            // Nothing is saved here, so a later call made after the test is enabled can still
            // enroll the user.
            false
        } else {
            keyValueStorage.setBoolean(IS_AI_HYDRATION_FEATURE_AVAILABLE, isAiHydrationFeatureAvailable)
            trackEventUseCase(
                UserPropertiesEvent.builder().setAiHydrationOnboardingTest(isAiHydrationFeatureAvailable).build()
            )
            trackEventUseCase(splitTest)
            isAiHydrationFeatureAvailable
        }
    }

    companion object {
        private const val IS_AI_HYDRATION_FEATURE_AVAILABLE = "experiment.is_ai_hydration_available_2025q2"
    }
}
