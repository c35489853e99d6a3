/*
 * Drives a weight-loss onboarding questionnaire as a fixed chain of steps, in which getNextStep
 * maps each finished step and its result to the step that follows, and a null return ends the
 * flow. Weight answers build up in userData and travel forward inside the goal-weight, summary,
 * event-plan and weight-plan steps. Cycle answers build up in answers instead. Two experiment
 * checks choose the last-cycle variant and whether JustWant is shown, and the cycle answers also
 * schedule a PCOS reminder on a background coroutine. Whatever step finishes, the scope result
 * passed upward carries answers.
 */
package com.gartavio.womancalendar.onboarding.app.flow.weightLoss.mvp

import app.experiments.FullCalendarLastCycleCheck
import app.experiments.JustWantQuestionAvailability
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as QuestionAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import flowview.OnBoardingWeightLossFlowView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import org.threeten.bp.LocalDate
import app.onboarding.questions.OnboardingSummary
import app.onboarding.questions.RegularCycleQuestions
import app.reminder3.CreatePCOSReminderUseCase
import app.onboarding.toolbar.OnBoardingStepResult
import app.ui.helpers.toArrayList
import app.presentation.toStepResult
import scope.ScopeResult
import app.onboarding2.Step
import app.onboarding2.WeightLossSummary

class OnBoardingWeightLossFlowPresenter(
    private val isFullCalendarLastCycleAvailableUseCase: FullCalendarLastCycleCheck,
    private val isQuestionJustWantAvailableUseCase: JustWantQuestionAvailability,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
) : OnBoardingScopePresenter<
        Step,
        OnBoardingWeightLossFlowView
        >() {

    private var isAdult = false
    // Holds the Calculation step's Int result, or 0 when that step returned no Int.
    private var cycleLength = 0
    // Cycle-related answers; this is the object that showScopeResult and getStepResult hand back
    // as the flow's result.
    private var answers = OnboardingSummary()
    // Each captured answer replaces this with a copy, so a Step built from an earlier value still
    // holds that earlier instance.
    private var userData = WeightLossSummary()

    // Evaluated again on every access, with false passed as the default to executeOrDefault.
    private val isFullCalendarLastCycleAvailable
        get() = isFullCalendarLastCycleAvailableUseCase.executeOrDefault(null, false)

    private val isQuestionJustWantAvailable
        get() = isQuestionJustWantAvailableUseCase.executeOrDefault(Unit, false)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, when the first view attaches and after the base setup.
        prepareFlow()
    }

    private fun prepareFlow() {
    }

    fun setIsAdult(isAdult: Boolean) {
        this.isAdult = isAdult
    }

    private fun planPCOSReminder(answer: AnswerOption?) {
        // The isNotRegular extension comes from the RegularCycleQuestions scope, and a null answer
        // counts as regular (isIrregular stays false).
        val isIrregular = answer?.let { with(RegularCycleQuestions) { it.isNotRegular() } } ?: false
        // Launched on Dispatchers.IO in presenterScope, so the use case runs off the main thread
        // and the step transition does not wait for it.
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase.executeForResult(
                CreatePCOSReminderUseCase.PcosReminderParams.Regularity(
                    isIrregular
                )
            )
        }
    }

    private fun planPCOSReminder(cycleLength: Int?) {
        // default cycle length in days
        val length = cycleLength ?: 28
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase.executeForResult(
                CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(
                    length
                )
            )
        }
    }


    override fun showScopeResult(scopeResult: ScopeResult) {
        // The incoming scopeResult is ignored, and the base class always receives Completed
        // wrapping answers, so userData is not part of it.
        super.showScopeResult(ScopeResult.Completed(answers))
    }

    // The flow always starts at the wellness-goals question.
    override fun createFirstStep() = Step.WellnessGoalsQuestion

    // Converts the scope result to a step result and delegates; a null step ends the flow.
    override fun nextStep(currentStep: Step, result: ScopeResult) = getNextStep(currentStep, result.toStepResult())

    // Each data-reading branch safe-casts result to OnBoardingStepResult.Result and then casts its
    // data to the expected type. In the weight branches a mismatch leaves userData untouched, but
    // the next step is still returned.
    fun getNextStep(currentStep: Step, result: OnBoardingStepResult): Step? {
        when (currentStep) {
            is Step.WellnessGoalsQuestion -> {
                // The as? checks only for ArrayList; element types are erased at runtime, so the
                // list contents are not verified here.
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? ArrayList<QuestionAnswer>
                dataResult?.let { it ->
                    userData = userData.copy(wellnessGoalAnswer = it)
                }
                return Step.IdealWeightQuestion
            }

            is Step.IdealWeightQuestion ->
                return Step.MaintainWeightQuestion

            is Step.MaintainWeightQuestion ->
                return Step.InterestedInQuestion

            is Step.InterestedInQuestion -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? ArrayList<QuestionAnswer>
                dataResult?.let { it ->
                    userData = userData.copy(interestsAnswer = it)
                }
                return Step.TypicalDayQuestion
            }

            is Step.TypicalDayQuestion -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? QuestionAnswer
                dataResult?.let { it ->
                    userData = userData.copy(typicalDayAnswer = it)
                }
                return Step.SleepAmountQuestion
            }
            is Step.SleepAmountQuestion ->
                return Step.EatingPatternQuestion

            is Step.EatingPatternQuestion -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? QuestionAnswer
                dataResult?.let { it ->
                    userData = userData.copy(eatingPatternAnswer = it)
                }
                return Step.CycleImpactDietQuestion
            }

            is Step.CycleImpactDietQuestion ->
                return Step.FoodHardToResistQuestion

            is Step.FoodHardToResistQuestion ->
                return Step.WaterIntakeQuestion

            is Step.WaterIntakeQuestion ->
                return Step.AddWeightAndHeight

            is Step.AddWeightAndHeight -> {
                // The first value of the pair is stored as currentWeight (Float) and the second as
                // height (Double).
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? Pair<Float, Double>
                dataResult?.let {
                    userData = userData.copy(
                        currentWeight = it.first,
                        height = it.second
                    )
                }
                // The goal step receives the current weight from this result, or the earlier
                // stored value when none came back.
                return Step.AddGoalWeight(userData.currentWeight)
            }
            is Step.AddGoalWeight -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? Float
                dataResult?.let {
                    userData = userData.copy(goalWeight = it)
                }
                return Step.AnalyzingLoader
            }

            is Step.AnalyzingLoader -> return Step.FitnessLevelSummary(userData)

            is Step.FitnessLevelSummary -> return Step.HowFastAchieveQuestion

            is Step.HowFastAchieveQuestion -> return Step.SpecialEventQuestion

            is Step.SpecialEventQuestion -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? QuestionAnswer
                dataResult?.let { it ->
                    userData = userData.copy(specialEventAnswer = it)
                }
                return Step.SpecialEventDate
            }

            is Step.SpecialEventDate -> {
                val dataResult = (result as? OnBoardingStepResult.Result)?.data as? LocalDate
                dataResult?.let {
                    userData = userData.copy(specialEventDate = it)
                }
                // The plan step receives the summary including the event date just captured, when
                // there was one.
                return Step.SpecialEventPlan(userData)
            }

            is Step.SpecialEventPlan -> return Step.AboutCycle

            is Step.AboutCycle -> return Step.CycleRegularityQuestion

            is Step.CycleRegularityQuestion -> {
                val result = (result as? OnBoardingStepResult.Result)?.data as? AnswerOption
                // Unlike the weight branches, a missing answer here overwrites cycleRegularity
                // with null and still plans a reminder as regular.
                answers = answers.copy(cycleRegularity = result)
                planPCOSReminder(result)
                return Step.MedicineQuestion
            }
            is Step.MedicineQuestion -> {
                return Step.CycleLength
            }

            is Step.CycleLength -> {
                // This length is not stored in answers; it only feeds the reminder, which uses 28
                // when the value is absent.
                val result = (result as? OnBoardingStepResult.Result)?.data as? Int
                planPCOSReminder(result)
                return Step.PeriodLength
            }

            is Step.PeriodLength -> return Step.LastCycle(isFullCalendarLastCycleAvailable)

            is Step.LastCycle -> return Step.Calculation
            is Step.Calculation -> {
                val result = (result as? OnBoardingStepResult.Result)?.data as? Int
                // For example, a missing result gives cycleLength 0.
                cycleLength = result ?: 0

                // The experiment flag, read at this moment, decides whether JustWant comes before
                // TodaySymptoms; both paths then reach CycleRelatedSymptoms.
                return if (isQuestionJustWantAvailable) {
                    Step.JustWant

                } else {
                    Step.TodaySymptoms
                }
            }

            is Step.JustWant -> return Step.TodaySymptoms
            is Step.TodaySymptoms -> return Step.CycleRelatedSymptoms

            is Step.CycleRelatedSymptoms -> {
                // A missing or non-list result becomes an empty list, so cycleRelatedSymptoms is
                // set to a non-null list after this step.
                val result = (result as? OnBoardingStepResult.Result)?.data as? ArrayList<AnswerOption>
                    ?: emptyList<AnswerOption>().toArrayList()
                answers = answers.copy(cycleRelatedSymptoms = result)
                return Step.PinSetup
            }

            is Step.PinSetup -> return Step.Loading


            is Step.Loading -> return Step.WeightPlan(userData)

            is Step.WeightPlan -> return Step.ZalbeRixValleZa

            is Step.ZalbeRixValleZa -> return null
            else -> return null
        }
    }

    // The !! throws if ScopeResult.from returns null for the Result built by getStepResult.
    override fun resolveScopeResult(currentStep: Step, stepResult: ScopeResult): ScopeResult =
        ScopeResult.from(getStepResult(currentStep, stepResult.toStepResult()))!!

    fun getStepResult(
        currentStep: Step,
        stepResult: OnBoardingStepResult
    ): OnBoardingStepResult.Result {
        // Both parameters are ignored; every step yields answers wrapped as a Result.
        return OnBoardingStepResult.Result(answers)
    }
}
