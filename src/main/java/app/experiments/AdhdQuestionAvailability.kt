/*
 * Decides whether the ADHD question is available and fixes that answer in the key-value store the
 * first time the remote split test is on. execute checks the installed version, then any stored
 * answer, then the split test, and the first match wins. Only the split-test branch writes storage
 * and sends events, so a user is tracked once per stored answer.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.QuestionAdhdFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class AdhdQuestionAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>()  {

    override fun execute(param: Unit): Boolean {
        // The variant flag is both the candidate answer and the test group reported with
        // QuestionAdhdFlag; when the split test is on, this value is stored and returned
        // unchanged.
        var isAdhdAvailable = AppConfig.isTestVariant()
        val adhdQuestionExperiment = QuestionAdhdFlag(testGroup = isAdhdAvailable)
        // Outdated builds get false without storage being read, so an answer stored earlier has no
        // effect on them.
        if (isVersionOutdated()) {
            isAdhdAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            isAdhdAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(adhdQuestionExperiment.testName)) {
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isAdhdAvailable)
            trackEventUseCase.execute(buildEvent(isAdhdAvailable))
            trackEventUseCase.execute(adhdQuestionExperiment)
        } else {
            // Nothing is stored here, so the split test is asked again on the next call.
            isAdhdAvailable = false
        }

        return isAdhdAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionAdhdTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // The bound is inclusive: versionCode 303 counts as outdated, 304 passes.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_question_adhd_available_2026q1"
        private const val MIN_VERSION = 303
    }
}
