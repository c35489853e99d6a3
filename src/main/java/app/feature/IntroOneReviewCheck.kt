package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.splittest.SplitTestToggle
import config.BuildFlags
import usecase.ParamUseCase
import splittests.IntroOneReviewSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the Intro "one review" flow should be available.
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 * It is only considered when [ThreeReviewsLocalPlusCheck] is available.
 *
 * Returns [Boolean] - if true, the "one review" flow is available.
 */
class IntroOneReviewCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val isThreeReviewsLocalPlusAvailableUseCase: ThreeReviewsLocalPlusCheck,
) : ParamUseCase<Unit, Boolean>() {

    companion object {}

    /**
     * Nothing here checks the app version; gating comes from ThreeReviewsLocalPlusCheck instead.
     */
    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = IntroOneReviewSplitTest(disabledByBuildFlag)

        // When ThreeReviewsLocalPlusCheck fails or returns false, this check returns false without
        // reading, storing or tracking. Calling that check may itself store and track its own
        // result first.
        val isAvailable = isThreeReviewsLocalPlusAvailableUseCase.executeOrDefault(Unit, false) && when {
            // A saved decision is returned as is, ignoring the current split test state.
            keyValueStorage.contains("experiment.is_intro_only_one_review_available_2026q4") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_intro_only_one_review_available_2026q4",
                    false
                )
                keepAvailable
            }

            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                // Storing before tracking keeps the decision fixed even if tracking throws.
                keyValueStorage.putBoolean2(
                    "experiment.is_intro_only_one_review_available_2026q4",
                    disabledByBuildFlag
                )
                trackEventUseCase.track(buildEvent(isAvailable = disabledByBuildFlag))
                // Track experiment for analytics
                trackEventUseCase.track(splitTest)
                disabledByBuildFlag
            }

            else -> false
        }
        return isAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .withSplitIntroOnlyOneReview(isAvailable)
            .build()
    }
}
