/*
 * Works out whether the smart watch question is available, fixing the answer in storage on the
 * first call where the remote split test is on. The version gate, a stored value and the split
 * test are checked in that order. Only the split-test branch saves the answer and tracks both the
 * user property and QuestionSmartWatchFlag, so these events go out at most once while the key
 * stays stored.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.QuestionSmartWatchFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class SmartWatchQuestionAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        // The variant flag is the answer stored and returned when the split test is enabled, and
        // the group sent with the experiment event.
        var isSmartWatchAvailable = AppConfig.isTestVariant()
        val smartWatchQuestionExperiment = QuestionSmartWatchFlag(testGroup = isSmartWatchAvailable)
        if (isVersionOutdated()) {
            // Checked before storage, so a stored true is ignored on outdated builds.
            isSmartWatchAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            isSmartWatchAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(smartWatchQuestionExperiment.testName)) {
            // Saved before tracking, so the next call returns this value from storage.
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isSmartWatchAvailable)
            trackEventUseCase.execute(buildEvent(isSmartWatchAvailable))
            trackEventUseCase.execute(smartWatchQuestionExperiment)
        } else {
            // Returned without saving, so the split test is asked again next time.
            isSmartWatchAvailable = false
        }

        return isSmartWatchAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionSmartWatchTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // versionCode 304 and below count as outdated.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_question_smart_watch_available_2026q1"
        private const val MIN_VERSION = 304
    }
}
