package onboardingsteps

/**
 * The older onboarding's step types in order; each type picks the step view OnBoardingActivity
 * shows (0 last cycle date, 1 cycle length, 2 period length, 3 year of birth, 4 reminder, 5 goal,
 * 6 calculation, 7 PIN setup request).
 */
object OnBoardingSteps {

    @JvmField
    val STEPS_WITHOUT_PIN: List<Int> = listOf(0, 1, 2, 3, 4, 5, 6)

    @JvmField
    val STEPS_WITH_PIN: List<Int> = listOf(0, 1, 2, 3, 4, 5, 6, 7)
}
