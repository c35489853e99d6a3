/*
 * Decides whether the meditation question appears, and only for versions strictly above 7.37.
 * After the version gate, a stored flag takes priority. Without one, the SplitTestToggle decides
 * whether this call enrolls the install. Enrollment stores the value of
 * BuildFlags.isFlagEnabled(), tracks a user property event from buildEvent and the split test, and
 * returns that same value.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.MeditationQuestionSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the "Meditation" question should appear in the questionnaire.
 *
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 *
 * Returns [Boolean] result of a check.
 */
class MeditationQuestionCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * isVersionNotAboveMinimum uses <=, so a version equal to 7.37 is rejected and only later
         * versions pass.
         */
        private val minVersion = AppVersion.factory.create(7, 37)
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = MeditationQuestionSplitTest(disabledByBuildFlag)

        // A failed version check returns false at once and leaves storage and analytics untouched.
        val isAvailable = !isVersionNotAboveMinimum() && when {
            keyValueStorage.contains("experiment.is_question_meditation_available_2026q3") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_question_meditation_available_2026q3",
                    false
                )
                keepAvailable
            }
            // This branch only runs when the key is absent. If the toggle is off, nothing is
            // stored, so a later call can still enroll once the test is switched on.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_question_meditation_available_2026q3",
                    disabledByBuildFlag
                )
                // The tracking runs after the write and only in this branch, so each install
                // reports enrollment once.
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
            .withSplitQuestionMeditation(isAvailable)
            .build()
    }

    private fun isVersionNotAboveMinimum(): Boolean {
        // The value of installationService.price is what gets compared against minVersion.
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) <= 0
    }
}
