/*
 * Decides whether the three reviews layout is shown, for versions from 7.41 upward in the
 * countries listed in countryCodes. The gates run in order: version, country lookup, stored flag,
 * then remote split test toggle. IntroOneReviewCheck calls this class as its own gate, so running
 * that check can also store this flag and track this experiment.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.ThreeReviewsLocalPlusSplitTest
import storage.Storage
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import javax.inject.Inject

class ThreeReviewsLocalPlusCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * Country codes are matched exactly and case-sensitively against these uppercase values.
         */
        private val countryCodes = setOf(
            "FR", "DE", "BR", "SA", "CH", "NL", "MX", "TR", "IL", "HU", "UA", "RU",
        )
        /**
         * This is an inclusive bound: a version equal to 7.41 passes isVersionBelowMinimum.
         */
        private val minVersion = AppVersion.factory.create(7, 41)
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = ThreeReviewsLocalPlusSplitTest(disabledByBuildFlag)

        // && order matters: the country lookup runs only for eligible versions, and storage is
        // touched only when both gates pass.
        val isAvailable = !isVersionBelowMinimum() && isSupportedCountry() && when {
            keyValueStorage.contains("experiment.is_three_reviews_local_plus_available_2026q4") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_three_reviews_local_plus_available_2026q4",
                    false
                )
                keepAvailable
            }

            // With no stored flag and the toggle off, else returns false without storing, so the
            // toggle is asked again later.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_three_reviews_local_plus_available_2026q4",
                    disabledByBuildFlag
                )
                // Both tracking calls follow the write, so each install reports enrollment once.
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
            .withSplitThreeReviewsLocalPlus(isAvailable)
            .build()
    }

    private fun isVersionBelowMinimum(): Boolean {
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) < 0
    }

    /**
     * The fallback "" is not in countryCodes, so whenever the default is used the country check is
     * false.
     */
    private fun isSupportedCountry(): Boolean =
        getCountryCodeUseCase.executeOrDefault(Unit, "") in countryCodes
}
