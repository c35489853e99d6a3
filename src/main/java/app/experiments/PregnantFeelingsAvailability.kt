/*
 * Chooses whether the pregnant feelings question is shown and stores the choice the first time the
 * remote split test is enabled. Order matters: the version gate comes first, then a stored answer,
 * then the split test, and only the split-test branch writes storage and tracks events. Its
 * version threshold is 303, so it opens one versionCode earlier than the checks that use 304.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.QuestionPregnantFeelingsTest
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class PregnantFeelingsAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        var isPregnantFeelingsAvailable = AppConfig.isTestVariant()
        // Used here only for its testName when asking the split test; the tracked experiment is
        // built separately below.
        val pregnantFeelingsExperiment =
            QuestionPregnantFeelingsTest(testGroup = isPregnantFeelingsAvailable)
        if (isVersionOutdated()) {
            isPregnantFeelingsAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            // A previously stored value is returned with no events sent.
            isPregnantFeelingsAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(pregnantFeelingsExperiment.testName)) {
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isPregnantFeelingsAvailable)
            trackEventUseCase.execute(buildEvent(isPregnantFeelingsAvailable))
            // A new QuestionPregnantFeelingsTest is built with the same value that
            // pregnantFeelingsExperiment was given.
            trackEventUseCase.execute(QuestionPregnantFeelingsTest(isPregnantFeelingsAvailable))
        } else {
            // The split test is off: false is returned and nothing is stored, so a later call may
            // still store a value.
            isPregnantFeelingsAvailable = false
        }

        return isPregnantFeelingsAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionPregnantFeelingsTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // versionCode 303 is outdated and 304 passes.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_pregnant_feelings_available_2026q1"
        private const val MIN_VERSION = 303
    }
}
