/*
 * Determines whether the due date question is offered, persisting the decision made on the first
 * call where the remote split test is enabled. Checks run in a fixed order (version gate, stored
 * value, split test) and stop at the first that applies. Only the split-test branch saves the
 * value and reports it through a user property event and QuestionDueDateFlag.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.QuestionDueDateFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class DueDateQuestionAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        var isDueDateAvailable = AppConfig.isTestVariant()
        val dueDateExperiment = QuestionDueDateFlag(testGroup = isDueDateAvailable)
        // The version gate comes before the storage lookup, so an outdated build returns false
        // even for a user with a stored true.
        if (isVersionOutdated()) {
            isDueDateAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            // A stored answer wins over the split test, so switching the test off later does not
            // change a user who already has one.
            isDueDateAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(dueDateExperiment.testName)) {
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isDueDateAvailable)
            trackEventUseCase.execute(buildEvent(isDueDateAvailable))
            trackEventUseCase.execute(dueDateExperiment)
        } else {
            // Returned without being saved, leaving the key absent for the next call.
            isDueDateAvailable = false
        }

        return isDueDateAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionDueDateTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // versionCode 304 or lower is outdated here.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_question_due_date_available_2026q1"
        private const val MIN_VERSION = 304
    }
}
