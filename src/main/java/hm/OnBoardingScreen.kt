package hm

import app.onboarding3.ProfileField
import goal.GoalEditSource
import java.io.Serializable
import stepresult.StepResult.RegistrationData

/**
 * A screen of the onboarding: StandaloneStepActivity shows one on its own (it travels in the
 * activity's intent, so it is Serializable), and the entry OnBoardingActivity shows the steps of
 * its flow. Each payload is the argument of the step fragment that shows the screen.
 */
abstract class OnBoardingScreen : Serializable {

    /**
     * A root screen is not put on the entry activity's back stack.
     */
    open val isRoot: Boolean
        get() = false

    /**
     * The goal step in edit mode; source names the screen that opened it, for analytics.
     */
    data class Goal(val source: GoalEditSource?) : OnBoardingScreen()

    /**
     * The entry presenter's screens before the flow's first step, after a finished onboarding, and
     * of the main app.
     */
    data object Initial : OnBoardingScreen()
    data object Finished : OnBoardingScreen()
    class Main : OnBoardingScreen()

    data object YearOfBirth : OnBoardingScreen()
    data object AccuratePredictions : OnBoardingScreen()
    data object CycleLength : OnBoardingScreen()
    data object LastCycleDate : OnBoardingScreen()
    data object PeriodLength : OnBoardingScreen()
    data object ConceptionChances : OnBoardingScreen()
    data object Comparison : OnBoardingScreen()
    data object Experts : OnBoardingScreen()
    data object Understand : OnBoardingScreen()
    data object Care : OnBoardingScreen()
    data object AddWeight : OnBoardingScreen()
    data object AboutCycle : OnBoardingScreen()
    data object ReachGoal : OnBoardingScreen()
    data object TermsPrivacy : OnBoardingScreen()
    data object ReachGoalTrackCycle : OnBoardingScreen()
    data object DischargeChart : OnBoardingScreen()
    data object DischargeGetPregnant : OnBoardingScreen()
    data object MultichoiceGoal : OnBoardingScreen()

    /**
     * params: whether the step belongs to the pregnancy flow.
     */
    data class Calculation(val params: Boolean) : OnBoardingScreen()
    data class Story(val params: Boolean) : OnBoardingScreen()
    data class OneReview(val params: Boolean) : OnBoardingScreen()
    data class NextPeriodOvulation(val params: Boolean) : OnBoardingScreen()

    /**
     * params: whether the PIN step keeps its toolbar's back button.
     */
    data class SecurityPin(val params: Boolean) : OnBoardingScreen()

    /**
     * params: whether the loading step may show its alert.
     */
    data class Loading(val params: Boolean) : OnBoardingScreen()

    /**
     * The registration step: params are the fields it asks for, extras the data already entered.
     */
    data class BriraVik(val params: ArrayList<ProfileField>, val extras: RegistrationData?) : OnBoardingScreen()

    /**
     * The partner steps after registration, with the data entered there.
     */
    data class AdPG(val params: RegistrationData) : OnBoardingScreen()
    data class AdApparelle(val params: RegistrationData) : OnBoardingScreen()

    /**
     * An extra step; params are handed to ExtraStepFragment as they are.
     */
    data class Extra(val params: Serializable) : OnBoardingScreen()
}
