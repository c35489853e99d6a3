/*
 * Decides, for app versions from 7.40 upward, whether the conceive date option is offered, and
 * replays the first decision on later calls. execute checks the version first, then looks for a
 * stored flag, and only when no flag exists asks SplitTestToggle whether the split test is
 * running. On first enrollment it writes the flag, then sends a user property event from
 * buildEvent and the split test object to TrackEventUseCase, in that order.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.ConceiveDateSixMonthsSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the "After six months" conceive date option should be available.
 *
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 *
 * Returns [Boolean] - if true, the "After six months" option is available.
 */
class ConceiveDateSixMonthsCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * This is an inclusive lower bound: isVersionBelowMinimum uses a strict less-than, so a
         * version equal to 7.40 is eligible.
         */
        private val minVersion = AppVersion.factory.create(7, 40)
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = ConceiveDateSixMonthsSplitTest(disabledByBuildFlag)

        // Because of &&, an ineligible version returns false before the when runs, so storage is
        // neither read nor written and nothing is tracked.
        val isAvailable = !isVersionBelowMinimum() && when {
            keyValueStorage.contains("experiment.is_after_six_months_conceive_date_available_2026q4") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_after_six_months_conceive_date_available_2026q4",
                    false
                )
                keepAvailable
            }

            // This is reached only when no value is stored. A false here falls through to else
            // without storing anything, so the toggle is asked again on the next call.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_after_six_months_conceive_date_available_2026q4",
                    disabledByBuildFlag
                )
                // This is tracked right after the write, so it fires once per enrollment; later
                // calls take the stored branch and track nothing.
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
            .withSplitAfterSixMonthsConceiveDate(isAvailable)
            .build()
    }

    private fun isVersionBelowMinimum(): Boolean {
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) < 0
    }
}
