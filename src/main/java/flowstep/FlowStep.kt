package flowstep

import adconfig.PlanItem
import adconfig.PregnancyPlan

/**
 * The steps of the experimental pregnancy-planning onboarding, walked by
 * OnBoardingPlanningPregnancyExpFlowPresenter. The steps that greet the user carry her name, null when none
 * was given; the plan steps carry the plan offer and the item chosen from it.
 */
sealed interface FlowStep {

    data object Intro : FlowStep

    data class NameInput(val name: String?) : FlowStep

    data object NameDone : FlowStep

    data class NameConfirmed(val name: String?) : FlowStep

    data object Gender : FlowStep

    data object Age : FlowStep

    data object Weight : FlowStep

    data object Height : FlowStep

    data object Lifestyle : FlowStep

    data object Pregnancy : FlowStep

    data object Trying : FlowStep

    data object Question : FlowStep

    data object CycleLength : FlowStep

    data object LoadAdConfig : FlowStep

    data object CycleLengthAnswered : FlowStep

    data object Ready : FlowStep

    data object Summary : FlowStep

    data object Tips : FlowStep

    data object Goal : FlowStep

    data object Reminder : FlowStep

    data object Plan : FlowStep

    data object Finish : FlowStep

    data class FinalName(val name: String?) : FlowStep

    data class Extras(val name: String?) : FlowStep

    data object Reminders : FlowStep

    data object ExtraReminder : FlowStep

    data object ExtraNext : FlowStep

    data object Check : FlowStep

    data object Check2 : FlowStep

    data object Ads : FlowStep

    /**
     * The entries of the plan offer, shown only when the offer is available and has entries.
     */
    data class PlanList(val entries: List<PlanItem>) : FlowStep

    /**
     * The plan offer with the item chosen so far (null before any) and whether the premium that
     * the offer's options give through the ad registration is available.
     */
    data class PlanDetail(
        val plan: PregnancyPlan,
        val selectedItem: PlanItem?,
        val isAvailable: Boolean,
    ) : FlowStep

    data class PlanItemSelect(val item: PlanItem, val entries: List<PlanItem>) : FlowStep
}
