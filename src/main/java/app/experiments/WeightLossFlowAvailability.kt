/*
 * Decides whether the weight-loss onboarding flow is offered, storing the answer the first time
 * the remote split test is enabled. Unlike the question checks, there is no version gate and the
 * parameter is ignored, so any argument, including null, gives the same result.
 */
package app.experiments

import app.common.KeyValueStore
import app.config.AppConfig
import app.content2.TrackEventUseCase
import app.experiment.OnboardingWeightFlag
import app.splittest.SplitTestChecker
import analytics.events.UserPropertiesEvent
import usecase.SafeUseCase

class WeightLossFlowAvailability(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker
) : SafeUseCase<Any?, Boolean>() {
    override fun execute(param: Any?): Boolean {
        var isAvailable = AppConfig.isTestVariant()
        val experiment = OnboardingWeightFlag(isAvailable)

        // A stored answer is returned as is, with no events sent.
        if (keyValueStorage.hasKey(Companion.STORAGE_KEY)) {
            isAvailable = keyValueStorage.getBoolean(Companion.STORAGE_KEY, false)
        } else if (remoteSplittingManager.isEnabled(experiment.testName)) {
            // Stores the variant flag, then reports it as a user property and through
            // OnboardingWeightFlag.
            keyValueStorage.setBoolean(Companion.STORAGE_KEY, isAvailable)
            trackEventUseCase.execute(
                UserPropertiesEvent.builder()
                    .setOnboardingWeightTest(isAvailable)
                    .build()
            )
            trackEventUseCase.execute(experiment)
        } else {
            // Not stored, so the split test is consulted again on the next call.
            isAvailable = false
        }

        return isAvailable
    }

    companion object {
        private const val STORAGE_KEY = "experiment.is_weight_loss_flow_available_2025q3"
    }
}
