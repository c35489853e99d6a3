package onboardingconfig

import hm.OnBoardingScreen

/**
 * A step of the onboarding that OnBoardingConfig sets up, with the screen the entry activity shows
 * for it.
 */
enum class OnBoardingStep(val screen: OnBoardingScreen) {
    LAST_CYCLE_DATE(OnBoardingScreen.LastCycleDate),
    CYCLE_LENGTH(OnBoardingScreen.CycleLength),
    PERIOD_LENGTH(OnBoardingScreen.PeriodLength),
    YEAR_OF_BIRTH(OnBoardingScreen.YearOfBirth),
    GOAL(OnBoardingScreen.Goal(null)),
    CALCULATION(OnBoardingScreen.Calculation(false)),
    SECURITY_PIN(OnBoardingScreen.SecurityPin(true))
}
