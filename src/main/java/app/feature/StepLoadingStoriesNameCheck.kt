/*
 * Decides whether the loading step with stories names is shown. It requires a version strictly
 * above 7.38.2 and an English, Spanish or German default locale language. Both gates run on every
 * call before the stored flag is read, and the remote toggle is consulted only when no flag exists
 * yet. First enrollment stores and returns the value of BuildFlags.isFlagEnabled() after tracking
 * it.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import java.util.Locale
import usecase.ParamUseCase
import splittests.StepLoadingStoriesNameSplitTest
import storage.Storage
import javax.inject.Inject

class StepLoadingStoriesNameCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * This is an exclusive bound: isVersionNotAboveMinimum uses <=, so 7.38.2 itself is
         * rejected.
         */
        private val minVersion = AppVersion.factory.create(7, 38, 2)
        /**
         * Matching is exact against Locale's language code, so "fr" or any language outside these
         * three fails the check.
         */
        private val supportedLanguages = setOf("en", "es", "de")
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()
        val splitTest = StepLoadingStoriesNameSplitTest(disabledByBuildFlag)

        // The language is checked on every call, so a stored true is not returned after the device
        // language leaves the set; storage is left untouched in that case.
        return !isVersionNotAboveMinimum() && isSupportedLanguage() && when {
            keyValueStorage.contains("experiment.is_step_loading_with_stories_name_available_2026q3") -> keyValueStorage.getBoolean(
                "experiment.is_step_loading_with_stories_name_available_2026q3",
                false
            )

            // If the toggle is off, else returns false with nothing stored, so a later call can
            // still enroll.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_step_loading_with_stories_name_available_2026q3",
                    disabledByBuildFlag
                )
                // The event and the split test are sent after the write, only on the enrolling
                // call.
                trackEventUseCase.track(buildEvent(isAvailable = disabledByBuildFlag))
                trackEventUseCase.track(splitTest)
                disabledByBuildFlag
            }

            else -> false
        }
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .withSplitStepLoadingWithStoriesName(isAvailable)
            .build()
    }

    private fun isVersionNotAboveMinimum(): Boolean {
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) <= 0
    }

    private fun isSupportedLanguage(): Boolean {
        val language = Locale.getDefault().language
        return language in supportedLanguages
    }
}
