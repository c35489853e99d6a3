/*
 * Decides whether the just want question is available and remembers the decision once the remote
 * split test has been on for this user. execute returns false for outdated builds, otherwise a
 * stored answer if there is one, otherwise the variant flag when the split test is enabled and
 * false when it is not. Saving and the two analytics calls only happen together, in the split-test
 * branch.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiment.QuestionJustWantFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class JustWantQuestionAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        // AppConfig.isTestVariant() supplies both the returned value in the split-test branch and
        // the group given to QuestionJustWantFlag.
        var isJustWantAvailable = AppConfig.isTestVariant()
        val justWantQuestionExperiment = QuestionJustWantFlag(testGroup = isJustWantAvailable)
        if (isVersionOutdated()) {
            isJustWantAvailable = false
        } else if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            isJustWantAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(justWantQuestionExperiment.testName)) {
            // After this write, later calls take the stored branch and skip the split test and
            // tracking entirely.
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isJustWantAvailable)
            trackEventUseCase.execute(buildEvent(isJustWantAvailable))
            trackEventUseCase.execute(justWantQuestionExperiment)
        } else {
            // Not saved, so the split test is consulted again next time.
            isJustWantAvailable = false
        }

        return isJustWantAvailable
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setQuestionJustWantTest(isAvailable)
            .build()
    }

    private fun isVersionOutdated(): Boolean {
        // Inclusive check: versionCode 304 returns true, 305 returns false.
        return installationService.versionCode <= Companion.MIN_VERSION
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_question_just_want_available_2026q1"
        private const val MIN_VERSION = 304
    }
}
