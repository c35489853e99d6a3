package steps

import offer.FlowState
import offer.TorviRio

/**
 * The steps of the planning pregnancy onboarding flow, in the order OnBoardingPregnancyFlowPresenter
 * goes through them; a step that shows what the flow gathered carries it.
 */
sealed class OnBoardingPregnancyStep {
    data object Start : OnBoardingPregnancyStep()
    data object Intro : OnBoardingPregnancyStep()
    data object FirstQuestion : OnBoardingPregnancyStep()
    data object SecondQuestion : OnBoardingPregnancyStep()
    data object AgeQuestion : OnBoardingPregnancyStep()

    /**
     * The name asked for, shown pre-filled when one is already stored.
     */
    data class NameStep(val name: String?) : OnBoardingPregnancyStep()
    data object AfterNameStep : OnBoardingPregnancyStep()
    data object CommitmentStep : OnBoardingPregnancyStep()
    data object CycleLengthInput : OnBoardingPregnancyStep()
    data object PlanPcosReminder : OnBoardingPregnancyStep()
    data object CycleLengthStep : OnBoardingPregnancyStep()
    data object CycleSymptomsQuestion : OnBoardingPregnancyStep()
    data class CycleSymptomsResult(val canShowCycleSymptomsStep: Boolean) : OnBoardingPregnancyStep()
    data object Check : OnBoardingPregnancyStep()
    data object AbdominalPainStepIntro : OnBoardingPregnancyStep()
    data object AbdominalPain : OnBoardingPregnancyStep()
    data object AfterAbdominalPain : OnBoardingPregnancyStep()
    data object Summary : OnBoardingPregnancyStep()
    data class SummaryDetails(val age: Int, val name: String?) : OnBoardingPregnancyStep()
    data object Finish : OnBoardingPregnancyStep()
    data object Complete : OnBoardingPregnancyStep()
    data object Done : OnBoardingPregnancyStep()
    data object AdRequest : OnBoardingPregnancyStep()
    data object AdShown : OnBoardingPregnancyStep()

    /**
     * The offer's symptom answers to choose from.
     */
    data class SymptomsSelection(val symptoms: List<FlowState.SymptomAnswer>) : OnBoardingPregnancyStep()

    /**
     * The plan offer; selectedPlan pre-fills the choice made before, if any.
     */
    data class PlanSelection(
        val flowState: FlowState,
        val selectedPlan: TorviRio?,
        val canStartFreeTrial: Boolean,
    ) : OnBoardingPregnancyStep()

    data class PlanConfirmation(
        val plan: TorviRio,
        val symptoms: List<FlowState.SymptomAnswer>,
    ) : OnBoardingPregnancyStep()
}
