/*
 * Drives the track-cycle onboarding questionnaire as a state machine over OnboardingState.
 * createFirstStep opens with PredictionQuestion, and nextStep maps each finished step and its
 * ScopeResult to the following step, or to null to end the flow. Along the way some answers are
 * copied into the draft summary, saved through the lifestyle and medication actions, or sent to
 * the product-params and PCOS reminder use cases on presenterScope with Dispatchers.IO. Branches
 * depend on the isAdult flag from setAdult and on feature checks that are re-run, with arguments
 * (Unit, false), each time a branch is chosen. resolveScopeResult and showScopeResult both hand
 * back the draft whatever result they are given.
 */
package com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.onboarding.BirthControlQuestions
import app.onboarding.CycleQuestions
import app.onboarding.OnboardingQuestions
import app.onboarding.OnboardingSummary
import country.params.UpdateParamsUseCase
import paywall.EarlyOnboardingPaywallEnabled
import onboarding7.Lifestyle
import app.progress.ui.ProgressView
import app.reminder3.CreatePCOSReminderUseCase
import scope.ScopeResult
import onboarding5.OnboardingState
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import javax.inject.Inject

class OnBoardingTrackCycleFlowPresenter @Inject constructor(
    private val saveLifestyleUseCase: SaveUserLifestyleAction,
    private val saveMedicationsUseCase: SaveUserMedicationsAction,
    private val updateOnBoardingProductParamsUseCase: UpdateParamsUseCase,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    private val isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
    private val isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
    private val isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
    private val isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
    private val isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
    private val getProfileUseCase: GetProfileUseCase,
) : OnBoardingScopePresenter<OnboardingState, ProgressView>() {

    /**
     * Collects answers across steps and is replaced through copy(); in this class only
     * cycleRegularity and physicalActivity are filled in.
     */
    private var draft = OnboardingSummary()
    /**
     * Defaults to false, so if setAdult is never called the dradario and sex-life questions
     * are skipped.
     */
    private var isAdult = false

    private var selectedCycleLength: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initialize()
    }

    override fun canFinishStep(step: OnboardingState): Boolean {
        // The flow cannot be finished from the early valleza step.
        return step != OnboardingState.EarlyZalbeRixValleZa
    }

    fun setAdult(isAdult: Boolean) {
        this.isAdult = isAdult
    }

    /**
     * Reports an empty Completed; showScopeResult below swaps any scope result for one that
     * carries the draft.
     */
    fun finish() {
        handleResult(ScopeResult.Completed())
    }

    /**
     * The incoming scopeResult is ignored, so every shown result holds the current draft.
     */
    override fun showScopeResult(scopeResult: ScopeResult) {
        super.showScopeResult(ScopeResult.Completed(draft))
    }

    private fun initialize() {
    }

    override fun createFirstStep(): OnboardingState.PredictionQuestion {
        return OnboardingState.PredictionQuestion(isOptimizationUpd1Available())
    }

    /**
     * Each branch reads only the result of the step just finished. For example, with isAdult
     * false, FeelSupported goes straight to MedicineQuestion and DradarioQuestion is never shown.
     */
    override fun nextStep(
        currentStep: OnboardingState,
        result: ScopeResult,
    ): OnboardingState? = when (currentStep) {

        is OnboardingState.PredictionQuestion -> OnboardingState.FeelSupported

        OnboardingState.FeelSupported -> if (isAdult) {
            OnboardingState.DradarioQuestion
        } else {
            OnboardingState.MedicineQuestion
        }

        OnboardingState.DradarioQuestion -> {
            // Falls back to null when the step did not complete or its value is not a
            // ResourceAnswer; trackDradarioProductParam then sends nothing.
            val answer = (result as? ScopeResult.Completed)?.value as? ResourceAnswer
            trackDradarioProductParam(answer)
            OnboardingState.MedicineQuestion
        }

        OnboardingState.MedicineQuestion -> {
            // Medications are saved on the calling thread before the next step is returned.
            saveMedicationsFromResult(result)
            OnboardingState.DoctorConsultingQuestion
        }

        OnboardingState.DoctorConsultingQuestion -> OnboardingState.BreastQuestion
        OnboardingState.BreastQuestion -> OnboardingState.DisorderQuestion

        OnboardingState.DisorderQuestion -> OnboardingState.AboutCycle

        OnboardingState.AboutCycle -> OnboardingState.CycleImpactBlock

        OnboardingState.CycleImpactBlock -> OnboardingState.CycleImpactDischargeQuestion

        OnboardingState.CycleImpactDischargeQuestion -> OnboardingState.DischargeAmountQuestion

        OnboardingState.DischargeAmountQuestion -> OnboardingState.PeriodFeelingsQuestion
        OnboardingState.PeriodFeelingsQuestion -> OnboardingState.CycleRegularityQuestion

        OnboardingState.CycleRegularityQuestion -> {
            // The answer is stored even when it is null, which clears any earlier cycleRegularity
            // in the draft.
            val answer = (result as? ScopeResult.Completed)?.value as? ResourceAnswer
            draft = draft.copy(cycleRegularity = answer)
            planPcosReminder(answer)
            OnboardingState.CycleLength
        }

        OnboardingState.CycleLength -> {
            // A missing or non-Int value becomes null here, and planPcosReminderForCycleLength
            // then uses 28 in its place.
            val cycleLength = (result as? ScopeResult.Completed)?.value as? Int
            planPcosReminderForCycleLength(cycleLength)
            OnboardingState.PeriodLength
        }
        OnboardingState.PeriodLength -> OnboardingState.LastCycle

        OnboardingState.LastCycle -> OnboardingState.Calculation

        OnboardingState.Calculation -> {
            selectedCycleLength = (result as? ScopeResult.Completed)?.value as? Int ?: 0
            // The early-paywall check is made here and again at Loading. When it is on, the
            // paywall comes after Calculation; when it is off, TodaySymptoms is built with its
            // default argument.
            if (isEarlyPaywallAvailable()) OnboardingState.EarlyZalbeRixValleZa
            else OnboardingState.TodaySymptoms()
        }

        // Leads either to PayWall or straight to TodaySymptoms(false), depending on the profile.
        OnboardingState.EarlyZalbeRixValleZa -> resolveProfileStep()
        OnboardingState.PayWall -> OnboardingState.TodaySymptoms(false)

        is OnboardingState.TodaySymptoms -> if (isOptimizationUpd1Available()) {
            OnboardingState.FocusAreasQuestion
        } else {
            OnboardingState.AbdominalPainFrequencyQuestion
        }

        OnboardingState.FocusAreasQuestion -> OnboardingState.AbdominalPainFrequencyQuestion
        OnboardingState.AbdominalPainFrequencyQuestion -> OnboardingState.AbdominalPainReasonQuestion

        OnboardingState.AbdominalPainReasonQuestion -> {
            if (isOptimizationUpd1Available()) {
                resolveGuiltyPleasureStep()
            } else {
                OnboardingState.AddWeight
            }
        }

        OnboardingState.AddWeight -> resolveGuiltyPleasureStep()

        is OnboardingState.FoodHardToResistQuestion -> resolveNutritionistStep()

        OnboardingState.WorkWithNutritionistQuestion -> resolveMeditationStep()

        OnboardingState.MeditationQuestion -> OnboardingState.MentalHealthQuestion

        OnboardingState.MentalHealthQuestion -> OnboardingState.PhysicalActivityQuestion

        OnboardingState.PhysicalActivityQuestion -> {
            val answer = (result as? ScopeResult.Completed)?.value as? ResourceAnswer
            // Lifestyle.NONE is used when the answer, its analyticsName or the fromAnswer result
            // is null. The lifestyle is saved synchronously, while the draft keeps the raw answer.
            val lifestyle = answer?.analyticsName?.let(Lifestyle::fromAnswer) ?: Lifestyle.NONE
            draft = draft.copy(physicalActivity = answer)
            saveLifestyleUseCase.execute(lifestyle, Unit)
            if (isAdult) {
                OnboardingState.SexLifeQuestion
            } else {
                OnboardingState.Experts(isOptimizationUpd1Available())
            }
        }

        // isAdult() returns the same field that was checked at PhysicalActivityQuestion.
        OnboardingState.SexLifeQuestion -> if (isAdult()) {
            OnboardingState.SexBlock
        } else {
            OnboardingState.Experts(isOptimizationUpd1Available())
        }

        OnboardingState.SexBlock -> OnboardingState.Experts(isOptimizationUpd1Available())
        is OnboardingState.Experts -> OnboardingState.PinSetup

        OnboardingState.PinSetup -> OnboardingState.Loading

        // The same flag chose the early valleza after Calculation; when it is on, the flow ends
        // here instead of showing ZalbeRixValleZa.
        OnboardingState.Loading -> if (isEarlyPaywallAvailable()) null
        else OnboardingState.ZalbeRixValleZa

        OnboardingState.ZalbeRixValleZa -> null
    }

    override fun resolveScopeResult(
        currentStep: OnboardingState,
        stepResult: ScopeResult,
    ): ScopeResult.Completed {
        // The step and its result are not used; the scope always completes with the draft
        // accumulated so far.
        return ScopeResult.Completed(draft)
    }

    private fun isAdult(): Boolean {
        return isAdult
    }

    /**
     * Reads the profile synchronously. A missing profile, or a pregnant or menopause one, skips
     * the paywall. Only the PayWall branch hides the loading indicator first.
     */
    private fun resolveProfileStep(): OnboardingState {
        val profile = getProfileUseCase.execute(null, null)
        return if (profile == null || profile.isPregnant || profile.isMenopause) {
            OnboardingState.TodaySymptoms(false)
        } else {
            viewState.hideLoading()
            OnboardingState.PayWall
        }
    }

    private fun resolveMeditationStep(): OnboardingState {
        return if (isMeditationAvailable()) {
            OnboardingState.MeditationQuestion
        } else {
            OnboardingState.MentalHealthQuestion
        }
    }

    /**
     * With both the nutritionist and meditation checks off, FoodHardToResistQuestion leads
     * straight to MentalHealthQuestion.
     */
    private fun resolveNutritionistStep(): OnboardingState {
        return if (isWorkWithNutritionistAvailable()) {
            OnboardingState.WorkWithNutritionistQuestion
        } else {
            resolveMeditationStep()
        }
    }

    /**
     * The guilty-pleasure check does not decide whether this question is shown, only the flag the
     * question is built with.
     */
    private fun resolveGuiltyPleasureStep(): OnboardingState.FoodHardToResistQuestion {
        val hasNeutralLastAnswer =
            isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase.execute(Unit, false)
        return OnboardingState.FoodHardToResistQuestion(hasNeutralLastAnswer)
    }

    private fun trackDradarioProductParam(answer: ResourceAnswer?) {
        // Returns without launching anything when the let chain yields null, for example when the
        // answer is null.
        val isUsingBirthControl = answer?.let { with(BirthControlQuestions) { it.isUsingBirthControl() } } ?: return
        presenterScope.launch(Dispatchers.IO) {
            updateOnBoardingProductParamsUseCase.execute(UpdateParamsUseCase.Params.BirthControl(isUsingBirthControl))
        }
    }

    private fun saveMedicationsFromResult(result: ScopeResult) {
        // Returns without saving when the value is not a List. Elements that are not
        // ResourceAnswer are dropped, so a list of one answer and one string saves just the
        // answer.
        val medications = (result as? ScopeResult.Completed)?.value as? List<*> ?: return
        saveMedicationsUseCase.execute(with(OnboardingQuestions) { medications.filterIsInstance<ResourceAnswer>().toOptions() }, Unit)
    }

    private fun planPcosReminderForCycleLength(cycleLength: Int?) {
        // A null length is replaced by 28, so a reminder request is still sent.
        val effectiveCycleLength = cycleLength ?: 28
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase.execute(CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(effectiveCycleLength))
        }
    }

    private fun planPcosReminder(answer: ResourceAnswer?) {
        // Unlike the birth-control tracking, a null answer still launches the request, with
        // Regularity(false).
        val isPcosCondition = answer?.let { with(CycleQuestions) { it.isNotRegular } } ?: false
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase.execute(CreatePCOSReminderUseCase.PcosReminderParams.Regularity(isPcosCondition))
        }
    }

    private fun isEarlyPaywallAvailable(): Boolean {
        return isEarlyOnboardingPaywallAvailableUseCase.execute(Unit, false)
    }

    private fun isOptimizationUpd1Available(): Boolean {
        return isOnboardingFlowOptimizationUpd1AvailableUseCase.execute(Unit, false)
    }

    private fun isMeditationAvailable(): Boolean {
        return isQuestionMeditationAvailableUseCase.execute(Unit, false)
    }

    private fun isWorkWithNutritionistAvailable(): Boolean {
        return isQuestionWorkWithNutritionistAvailableUseCase.execute(Unit, false)
    }
}
