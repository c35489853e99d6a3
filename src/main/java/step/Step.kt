package step

import symptomsflow.FlowState
import symptomsflow.SymptomsFilter

/**
 * The steps of the experimental track-cycle onboarding, walked by
 * OnBoardingTrackCycleExpFlowPresenter. The steps that greet the user carry her name, null when none
 * was given; the question steps carry whether their new version is on; the symptom steps carry the
 * symptom offer and the filter chosen from it.
 */
sealed interface Step {

    data class NameEntry(val name: String?) : Step

    data object Intro : Step

    data object AdultQuestion : Step

    data class BirthControlQuestion(val hasNewBirthControl: Boolean) : Step

    data class Greeting(val name: String?) : Step

    data class CheckHealthQuestion(val hasNewCheckHealth: Boolean) : Step

    data object CheckHealthDone : Step

    data object DischargeIntro : Step

    data object DischargeDone : Step

    data object DiscomfortIntro : Step

    data object DiscomfortDone : Step

    data class DischargeAnswer(val hasNewDischarge: Boolean) : Step

    data class PeriodFeelingsAnswer(val hasNewPeriodFeelings: Boolean) : Step

    data class PeriodRegularityAnswer(val hasNewPeriodRegularity: Boolean) : Step

    data object PlanPcos : Step

    data class DiscomfortAnswer(val hasNewDiscomfort: Boolean) : Step

    data object CycleLengthIntro : Step

    data object RequestAdConfig : Step

    data object CycleLengthSaved : Step

    data object LifestyleIntro : Step

    data object SymptomsIntro : Step

    data object MoodIntro : Step

    data object SleepIntro : Step

    data object WaterIntro : Step

    data object ActivityIntro : Step

    data object GoalsIntro : Step

    data class GoalsGreeting(val name: String?) : Step

    data object ReminderIntro : Step

    data class ReminderGreeting(val userName: String?) : Step

    data object ContinueCheck : Step

    data object ContinueDone : Step

    data object Finish : Step

    data object FinishIntro : Step

    data object TrackEventIntro : Step

    data object TrackEvent : Step

    /**
     * The symptoms of the offer, shown only when the offer enables the symptom steps and lists at
     * least one symptom.
     */
    data class SymptomsList(val symptoms: List<FlowState.OfferedSymptom>) : Step

    /**
     * The offer with the filter chosen so far (null before any) and whether the premium that the
     * offered symptoms give through the ad registration is available.
     */
    data class SymptomsSelected(
        val flowState: FlowState,
        val selectedFilter: SymptomsFilter?,
        val isPremiumAvailable: Boolean,
    ) : Step

    data class FilterSummary(
        val filter: SymptomsFilter,
        val symptoms: List<FlowState.OfferedSymptom>,
    ) : Step
}
