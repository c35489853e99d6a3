package onboardingflow

import javax.inject.Inject
import onboardingconfig.OnBoardingConfig
import onboardingconfig.OnBoardingStep

/**
 * Makes the onboarding's flow for a config. The steps follow the order of the older onboarding
 * (onboardingsteps.OnBoardingSteps); the PIN step comes last and only when the config enables it.
 */
class OnBoardingFlowProvider @Inject constructor() {

    fun createFlow(config: OnBoardingConfig): OnBoardingFlow<out OnBoardingStep> {
        val steps = mutableListOf(
            OnBoardingStep.LAST_CYCLE_DATE,
            OnBoardingStep.CYCLE_LENGTH,
            OnBoardingStep.PERIOD_LENGTH,
            OnBoardingStep.YEAR_OF_BIRTH,
            OnBoardingStep.GOAL,
            OnBoardingStep.CALCULATION
        )
        if (config.isPinEnabled) {
            steps.add(OnBoardingStep.SECURITY_PIN)
        }
        return OnBoardingFlow(steps)
    }
}
