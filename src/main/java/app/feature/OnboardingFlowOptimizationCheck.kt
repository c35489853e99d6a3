/*
 * Decides whether the optimized onboarding flow is used, for versions from 7.41 upward. The
 * version gate runs first, and only if it passes is the when evaluated. There, a stored flag is
 * returned as is; failing that, an enabled split test toggle makes this call store the value of
 * BuildFlags.isFlagEnabled(), report it through buildEvent and the split test, and return it.
 */
package app.feature

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import app.version.AppVersion
import config.BuildFlags
import usecase.ParamUseCase
import splittests.OnboardingFlowOptimizationSplitTest
import storage.Storage
import javax.inject.Inject

/**
 * Determines whether the Onboarding Flow UPD1 should be available.
 * Once decided, the result is kept in the key-value storage and returned on later calls.
 *
 * Returns [Boolean] - if true, the Onboarding Flow UPD1 is available.
 */
class OnboardingFlowOptimizationCheck @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession,
) : ParamUseCase<Unit, Boolean>() {

    companion object {
        /**
         * This is an inclusive bound: isVersionBelowMinimum rejects only versions ordered before
         * 7.41.
         */
        private val minVersion = AppVersion.factory.create(7, 41)
    }

    override fun execute(param: Unit): Boolean {
        val disabledByBuildFlag = BuildFlags.isFlagEnabled()

        val splitTest = OnboardingFlowOptimizationSplitTest(disabledByBuildFlag)

        // An old version ends the expression at false, so the experiment key is never written for
        // it.
        val isAvailable = !isVersionBelowMinimum() && when {
            // The stored branch comes first, so a decision made once survives later changes to the
            // remote toggle.
            keyValueStorage.contains("experiment.is_onboarding_flow_optimization_upd1_available_2026q4") -> {
                val keepAvailable = keyValueStorage.getBoolean(
                    "experiment.is_onboarding_flow_optimization_upd1_available_2026q4",
                    false
                )
                keepAvailable
            }

            // This is reached only when no flag is stored; if the toggle is off, the else returns
            // false and stores nothing.
            remoteSplittingManager.isSplitTestEnabled(splitTest.testName) -> {
                keyValueStorage.putBoolean2(
                    "experiment.is_onboarding_flow_optimization_upd1_available_2026q4",
                    disabledByBuildFlag
                )
                // Tracking follows the write in this branch only, so the user property is sent
                // once per install.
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
            .withSplitOnboardingFlowOptimization(isAvailable)
            .build()
    }

    private fun isVersionBelowMinimum(): Boolean {
        val currentVersion = installationService.price
        return currentVersion.compareTo(minVersion) < 0
    }
}
