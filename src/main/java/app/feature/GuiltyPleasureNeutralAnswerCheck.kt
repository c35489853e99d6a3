/*
 * Decides, for app versions from 7.41 upward, whether the neutral answer option is shown, and
 * keeps returning the first decision. The flow runs version gate, then stored flag, then remote
 * split test toggle. Only the toggle branch has side effects: it persists the value of
 * BuildFlags.isFlagEnabled() under the experiment key and reports it twice, once as a user
 * property event from buildEvent and once as the split test itself.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.GuiltyPleasureNeutralAnswerSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the "Neutral" answer option should be available.
 *
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 *
 * Returns [Boolean] - if true, shows the "Neutral" answer option.
 */
class GuiltyPleasureNeutralAnswerCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * isVersionBelowMinimum compares with a strict less-than, so 7.41 itself qualifies and
         * anything ordered before it does not.
         */
        private val minVersion = AppVersion.factory.create(7, 41)
    }

    override fun execute(param: Unit): Boolean {
        // This is read on every call, but it only affects the result in the toggle branch;
        // otherwise the stored value or false decides.
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = GuiltyPleasureNeutralAnswerSplitTest(disabledByBuildFlag)

        // With an old version the && short-circuits, so the when block, its storage access and its
        // tracking are skipped entirely.
        val isAvailable = !isVersionBelowMinimum() && when {
            // A stored false is replayed just like a stored true, so once the key exists the
            // toggle is never consulted again.
            keyValueStorage.contains(
                "experiment.is_question_guilty_pleasure_neutral_last_answer_available_2026q4"
            ) -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_question_guilty_pleasure_neutral_last_answer_available_2026q4",
                    false
                )
                keepAvailable
            }

            // This is consulted only while nothing is stored; a false result stores nothing and
            // the toggle will be asked again next time.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_question_guilty_pleasure_neutral_last_answer_available_2026q4",
                    disabledByBuildFlag
                )
                // The event and the split test are tracked only after the value is written, so
                // analytics report the same value that later calls will return.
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
            .withSplitQuestionGuiltyPleasureNeutralLastAnswer(isAvailable)
            .build()
    }

    private fun isVersionBelowMinimum(): Boolean {
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) < 0
    }
}
