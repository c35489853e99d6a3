/*
 * Works out whether the question about the cycle is shown, keeping the first answer decided while
 * the remote split test is enabled. execute tries the version gate, then a previously stored
 * boolean, then the split test, in that order. Storage and both tracking calls happen together
 * only in the split-test branch, so once an answer is stored no further events are sent from here.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.QuestionAboutCycleFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class CycleQuestionAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        // Starts from AppConfig.isTestVariant(); the same value becomes the group passed to
        // QuestionAboutCycleFlag and, if the split test is on, the stored answer.
        var isQuestionAboutCycleAvailable = AppConfig.isTestVariant()
        val cycleQuestionExperiment = QuestionAboutCycleFlag(testGroup = isQuestionAboutCycleAvailable)
        if (isVersionOutdated()) {
            isQuestionAboutCycleAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            isQuestionAboutCycleAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(cycleQuestionExperiment.testName)) {
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isQuestionAboutCycleAvailable)
            trackEventUseCase.execute(buildEvent(isQuestionAboutCycleAvailable))
            trackEventUseCase.execute(cycleQuestionExperiment)
        } else {
            // The split test is off: false is returned but not saved, so a later call can still
            // enroll this user once the test is enabled.
            isQuestionAboutCycleAvailable = false
        }

        return isQuestionAboutCycleAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionAboutCycleTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // With MIN_VERSION 304, versionCode 304 is treated as outdated and 305 is not.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_question_about_cycle_available_2026q1"
        private const val MIN_VERSION = 304
    }
}
