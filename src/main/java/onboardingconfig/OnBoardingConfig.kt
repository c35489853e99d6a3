package onboardingconfig

/**
 * What the older onboarding needs to know before it starts: whether its steps include the PIN step
 * and whether onboarding was already completed.
 */
class OnBoardingConfig(
    val isPinEnabled: Boolean = false,
    val isOnBoardingCompleted: Boolean = false
)
