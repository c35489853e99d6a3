/*
 * Decides whether the nutritionist question is shown, limited to versions ordered after 7.37.
 * execute evaluates the version gate, then the stored experiment flag, then the remote split test
 * toggle, and stops at the first branch that applies. Only a first enrollment through the toggle
 * writes storage, and it then sends the user property event from buildEvent and the split test to
 * TrackEventUseCase.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.NutritionistQuestionSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the nutritionist question is available in the questionnaire.
 *
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 *
 * Returns [Boolean] result of a check.
 */
class NutritionistQuestionCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * This is an exclusive bound: isVersionNotAboveMinimum treats equality as not above, so
         * 7.37 itself yields false.
         */
        private val minVersion = AppVersion.factory.create(7, 37)
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = NutritionistQuestionSplitTest(disabledByBuildFlag)

        // && short-circuits here, so on an old version nothing below is evaluated and no flag is
        // created.
        val isAvailable = !isVersionNotAboveMinimum() && when {
            // Once present, the stored value, true or false, is returned on every call without
            // asking the toggle or tracking again.
            keyValueStorage.contains("experiment.is_question_work_with_nutritionist_available_2026q3") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_question_work_with_nutritionist_available_2026q3",
                    false
                )
                keepAvailable
            }

            // A toggle that is off falls through to else without storing, so the decision stays
            // open for later calls.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_question_work_with_nutritionist_available_2026q3",
                    disabledByBuildFlag
                )
                // Both tracking calls happen only on the call that first writes the key.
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
            .withSplitQuestionWorkWithNutritionist(isAvailable)
            .build()
    }

    private fun isVersionNotAboveMinimum(): Boolean {
        // The value of installationService.price serves as the current version compared with
        // minVersion.
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) <= 0
    }
}
