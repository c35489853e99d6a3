/*
 * Drives the planning-pregnancy onboarding questionnaire as a chain of transitions: nextStep maps
 * each answered question and its result to the question that follows. It returns null after
 * ConceptionPlan, or when resolveFinalStep finds no plan to show. On the way, answers are folded
 * into an immutable summary that is replaced by copy, and some answers are also saved or turned
 * into a reminder through injected actions. Feature checks are queried at each transition to
 * choose between branches, and the adult flag adds the cycle-length, period-length and sex steps.
 * Every completed result the presenter reports carries the accumulated summary rather than the
 * last step's value.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.feature.ConceiveDateSixMonthsCheck
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.onboarding.OnboardingQuestions
import app.onboarding.OnboardingSummary
import paywall.EarlyOnboardingPaywallEnabled
import app.onboarding.questionnaire.OnboardingQuestion
import app.reminder3.CreatePCOSReminderUseCase
import scope.ScopeResult
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveRichPriceGroupAction
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import onboarding7.Lifestyle
import view.OnBoardingPlanPregnancyFlowMvpView
import javax.inject.Inject

class OnBoardingPlanningPregnancyFlowPresenter @Inject constructor(
    private val saveLifestyleUseCase: SaveUserLifestyleAction,
    private val saveMedicationsUseCase: SaveUserMedicationsAction,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
    private val isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
    private val isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
    private val isAfterSixMonthsConceiveDateAvailableUseCase: ConceiveDateSixMonthsCheck,
    private val isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
    private val isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
    private val assignRichPriceGroupUseCase: SaveRichPriceGroupAction
) : OnBoardingScopePresenter<OnboardingQuestion, OnBoardingPlanPregnancyFlowMvpView>() {

    /**
     * Collects answers across steps, and each branch swaps in a copy. resolveScopeResult and
     * showScopeResult hand out whatever it holds at that moment.
     */
    private var summary = OnboardingSummary()
    /**
     * Written when the Calculation step is left, falling back to 0 when that result is not a
     * completed Int.
     */
    private var onBoardingPeriodLength: Int = 0
    /**
     * Stays false unless setAdult(true) is called. While false, CycleImpactBlock jumps straight to
     * LastCycle and PhysicalActivityQuestion goes straight to PinSetup.
     */
    private var isAdult: Boolean = false

    /**
     * Only changes branches not yet passed, so it has to be called before the flow reaches
     * CycleImpactBlock to affect the cycle steps.
     */
    fun setAdult(adult: Boolean) {
        isAdult = adult
    }

    override fun createFirstStep(): OnboardingQuestion.ReachGoal = OnboardingQuestion.ReachGoal

    /**
     * Results are read with safe casts to ScopeResult.Completed and the expected value type. A
     * skipped or differently typed result therefore becomes null instead of throwing, and the flow
     * still advances.
     */
    override fun nextStep(currentStep: OnboardingQuestion, result: ScopeResult) = when (currentStep) {
        is OnboardingQuestion.ReachGoal -> OnboardingQuestion.PredictionQuestion(isOnboardingFlowOptimizationUpd1Available())
        is OnboardingQuestion.PredictionQuestion -> OnboardingQuestion.FeelSupported
        is OnboardingQuestion.FeelSupported -> OnboardingQuestion.DisorderQuestion
        is OnboardingQuestion.DisorderQuestion -> OnboardingQuestion.PregnantFeelings
        is OnboardingQuestion.PregnantFeelings -> OnboardingQuestion.PlanFirstPregnancyQuestion
        is OnboardingQuestion.PlanFirstPregnancyQuestion -> OnboardingQuestion.MedicineQuestion
        is OnboardingQuestion.MedicineQuestion -> {
            // Medication choices are persisted only when the result is a completed list. Otherwise
            // nothing is saved and the flow still moves on.
            saveListResult(result)
            OnboardingQuestion.MedicinePrenatalQuestion
        }
        is OnboardingQuestion.MedicinePrenatalQuestion -> {
            // A skipped or non-ResourceAnswer result stores null, overwriting any prenatal answer
            // already in the summary.
            val resourceAnswer = (result as? ScopeResult.Completed)?.value as? ResourceAnswer
            summary = summary.copy(prenatalSupplements = resourceAnswer)
            OnboardingQuestion.BreastQuestion
        }
        is OnboardingQuestion.BreastQuestion -> OnboardingQuestion.NumberOfKids
        is OnboardingQuestion.NumberOfKids -> OnboardingQuestion.GoodHands
        is OnboardingQuestion.GoodHands -> OnboardingQuestion.HowLongQuestion
        is OnboardingQuestion.HowLongQuestion -> {
            val answer = (result as? ScopeResult.Completed)?.value as? Answer
            // Only the analytics name is kept. resolveFinalStep later requires it to be non-null
            // before offering the conception plan.
            val analyticsName = answer?.analyticsName
            summary = summary.copy(howLong = analyticsName)

            // The check is read at this transition and baked into the question, so it fixes which
            // variant of the conceive-date question is shown.
            OnboardingQuestion.ConceiveDateQuestion(isAfterSixMonthsConceiveDateAvailable())
        }
        is OnboardingQuestion.ConceiveDateQuestion -> {
            // A null here, from a skipped step or an unknown answer type, later keeps
            // resolveFinalStep from offering ConceptionPlan.
            val answer = extractTextAnswer(result)
            summary = summary.copy(conceiveDate = answer)
            OnboardingQuestion.MotherhoodExpectationsQuestion
        }
        is OnboardingQuestion.MotherhoodExpectationsQuestion -> OnboardingQuestion.LifestyleChangesQuestion
        is OnboardingQuestion.LifestyleChangesQuestion -> OnboardingQuestion.PersonalizedApproach
        is OnboardingQuestion.PersonalizedApproach -> OnboardingQuestion.AboutCycle
        is OnboardingQuestion.AboutCycle -> OnboardingQuestion.CycleImpactBlock
        is OnboardingQuestion.CycleImpactBlock -> if (isAdult) OnboardingQuestion.CycleLength else OnboardingQuestion.LastCycle
        is OnboardingQuestion.CycleLength -> {
            // A missing or non-Int value becomes null, which planPCOSReminder replaces with 28.
            val result = (result as? ScopeResult.Completed)?.value as? Int
            planPCOSReminder(cycleLength = result)
            OnboardingQuestion.PeriodLength
        }
        is OnboardingQuestion.PeriodLength -> OnboardingQuestion.LastCycle
        is OnboardingQuestion.LastCycle -> OnboardingQuestion.Calculation
        is OnboardingQuestion.Calculation -> {
            // Example: a completed result of 5 stores 5, while a skipped step stores 0.
            onBoardingPeriodLength = (result as? ScopeResult.Completed)?.value as? Int ?: 0

            // With the early paywall on, the pre-paywall comes here, and ZalbeRixValleZa is
            // skipped after ConceptionChances.
            if (isEarlyOnboardingPaywallAvailable()) {
                OnboardingQuestion.EarlyZalbeRixValleZa
            } else {
                OnboardingQuestion.TodaySymptoms()
            }

        }
        is OnboardingQuestion.EarlyZalbeRixValleZa -> resolveProfileStep()
        is OnboardingQuestion.TodaySymptoms -> {
            // With the optimization on, TodaySymptoms leads to FocusAreasQuestion and then
            // AbdominalPainFrequencyQuestion. With it off, FocusAreasQuestion is skipped.
            if (isOnboardingFlowOptimizationUpd1Available()) {
                OnboardingQuestion.FocusAreasQuestion
            } else {
                OnboardingQuestion.AbdominalPainFrequencyQuestion
            }
        }
        is OnboardingQuestion.PayWall -> OnboardingQuestion.TodaySymptoms(false)
        is OnboardingQuestion.FocusAreasQuestion -> OnboardingQuestion.AbdominalPainFrequencyQuestion
        is OnboardingQuestion.AbdominalPainFrequencyQuestion -> OnboardingQuestion.AbdominalPainReasonQuestion
        is OnboardingQuestion.AbdominalPainReasonQuestion -> OnboardingQuestion.DischargeAmountQuestion
        is OnboardingQuestion.DischargeAmountQuestion -> if (isOnboardingFlowOptimizationUpd1Available()) {
            // With the optimization on, AddWeight is skipped. With it off, AddWeight comes before
            // NutritionQuestion.
            OnboardingQuestion.NutritionQuestion
        } else {
            OnboardingQuestion.AddWeight
        }
        is OnboardingQuestion.AddWeight -> OnboardingQuestion.NutritionQuestion
        is OnboardingQuestion.NutritionQuestion -> buildGuiltyPleasureStep()
        is OnboardingQuestion.FoodHardToResistQuestion -> buildNutritionistStep()
        is OnboardingQuestion.WorkWithNutritionistQuestion -> buildMeditationStep()
        is OnboardingQuestion.MeditationQuestion -> OnboardingQuestion.PhysicalActivityQuestion
        is OnboardingQuestion.PhysicalActivityQuestion -> {
            val resourceAnswer = (result as? ScopeResult.Completed)?.value as? ResourceAnswer
            // An unanswered step or a missing analytics name maps to Lifestyle.NONE, and that
            // value is still saved.
            val lifestyle = resourceAnswer?.analyticsName?.let { Lifestyle.fromAnswer(it) } ?: Lifestyle.NONE
            summary = summary.copy(physicalActivity = resourceAnswer)
            saveLifestyleUseCase.execute(lifestyle, Unit)

            if (isAdult) {
                OnboardingQuestion.SexBlock
            } else {
                OnboardingQuestion.PinSetup
            }
        }
        is OnboardingQuestion.SexBlock -> OnboardingQuestion.PinSetup
        is OnboardingQuestion.PinSetup -> OnboardingQuestion.Loading
        is OnboardingQuestion.Loading -> OnboardingQuestion.ConceptionChances
        is OnboardingQuestion.ConceptionChances -> {
            // Both branches end in resolveFinalStep, so the flow closes with either ConceptionPlan
            // or null.
            if (isEarlyOnboardingPaywallAvailable()) {
                resolveFinalStep()
            } else {
                OnboardingQuestion.ZalbeRixValleZa
            }
        }
        is OnboardingQuestion.ZalbeRixValleZa -> resolveFinalStep()
        is OnboardingQuestion.ConceptionPlan -> null
    }

    /**
     * The flow cannot finish while EarlyZalbeRixValleZa is the current step.
     */
    override fun canFinishStep(step: OnboardingQuestion): Boolean =
        step != OnboardingQuestion.EarlyZalbeRixValleZa

    /**
     * Ignores both arguments and always wraps the current summary.
     */
    override fun resolveScopeResult(currentStep: OnboardingQuestion, stepResult: ScopeResult): ScopeResult.Completed =
        ScopeResult.Completed(summary)

    /**
     * Replaces whatever result is passed in with the summary before delegating to the base class.
     */
    override fun showScopeResult(scopeResult: ScopeResult) {
        super.showScopeResult(ScopeResult.Completed(summary))
    }

    /**
     * Hands a completed result built with no argument to handleResult. The casts in nextStep then
     * see no usable value, so the current step advances with nothing recorded for it.
     */
    fun submitEmptyResult() {
        handleResult(ScopeResult.Completed())
    }

    /**
     * Only a profile that is neither pregnant nor breastfeeding reaches the paywall. A null
     * profile falls through to TodaySymptoms(false).
     */
    private fun resolveProfileStep(): OnboardingQuestion {
        val profile = getProfileUseCase.execute(null, null)

        return when {
            profile != null &&
                    !profile.isPregnant &&
                    !profile.isBreastfeeding -> {
                if (profile.isTryingToConceive) {
                    // Users trying to conceive are assigned the rich price group before PayWall is
                    // returned.
                    assignRichPriceGroupUseCase.execute(Unit, Unit)
                }

                // The view is notified before PayWall is handed back as the next step.
                viewState.onContinueClicked()
                OnboardingQuestion.PayWall
            }
            else -> OnboardingQuestion.TodaySymptoms(false)
        }
    }

    private fun planPCOSReminder(cycleLength: Int?) {
        // 28 days is used when no cycle length was given
        val length = cycleLength ?: 28
        // The reminder is created in a coroutine launched in presenterScope on the main
        // dispatcher, so nextStep returns PeriodLength without waiting for it.
        presenterScope.launch(Dispatchers.Main) {
            createPCOSReminderUseCase.execute(
                CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(length)
            )
        }
    }

    private fun saveListResult(result: ScopeResult) {
        // Elements that are not ResourceAnswer are dropped before conversion to options. A list
        // that is empty after filtering is still saved.
        val choiceList = (result as? ScopeResult.Completed)?.value as? List<*> ?: return
        saveMedicationsUseCase.execute(with(OnboardingQuestions) { choiceList.filterIsInstance<ResourceAnswer>().toOptions() }, Unit)
    }

    /**
     * A TitleText title has only its first character lowercased, for example "Soon" becomes
     * "soon". A TitleAndSubtitleText keeps its title unchanged, and any other answer yields null.
     */
    private fun extractTextAnswer(result: ScopeResult) =
        when (val answer = ((result as? ScopeResult.Completed)?.value as? Answer)?.answerText) {
            is Answer.AnswerText.TitleAndSubtitleText -> answer.title
            is Answer.AnswerText.TitleText -> answer.title.replaceFirstChar { it.lowercase() }
            else -> null
        }

    // The conception plan is shown only to users trying to conceive who answered both conceive questions
    private fun resolveFinalStep(): OnboardingQuestion? {
        // Example: a profile trying to conceive with howLong set but conceiveDate null makes this
        // return null, ending the flow without the plan.
        val profile = getProfileUseCase.execute(null, null)
        val isTryingToConceive = profile != null && profile.isTryingToConceive
        val hasConceiveAnswers = summary.conceiveDate != null && summary.howLong != null
        return if (isTryingToConceive && hasConceiveAnswers) {
            OnboardingQuestion.ConceptionPlan(
                summary,
                isAfterSixMonthsConceiveDateAvailable()
            )
        } else null
    }

    private fun buildGuiltyPleasureStep(): OnboardingQuestion {
        return OnboardingQuestion.FoodHardToResistQuestion(isQuestionGuiltyPleasureNeutralLastAnswerAvailable())
    }

    private fun buildMeditationStep(): OnboardingQuestion {
        return if (isQuestionMeditationAvailable()) {
            OnboardingQuestion.MeditationQuestion
        } else {
            OnboardingQuestion.PhysicalActivityQuestion
        }
    }

    /**
     * When the nutritionist question is off, FoodHardToResistQuestion leads straight to the
     * meditation choice, which is MeditationQuestion or PhysicalActivityQuestion.
     */
    private fun buildNutritionistStep(): OnboardingQuestion {
        return if (isQuestionWorkWithNutritionistAvailable()) {
            OnboardingQuestion.WorkWithNutritionistQuestion
        } else {
            buildMeditationStep()
        }
    }

    /**
     * Each wrapper like this one queries its check anew, passing false, on every call. Branches
     * decided at different steps can therefore see different values if a check changes mid-flow.
     */
    private fun isAfterSixMonthsConceiveDateAvailable(): Boolean {
        return isAfterSixMonthsConceiveDateAvailableUseCase.execute(Unit, false)
    }

    private fun isQuestionGuiltyPleasureNeutralLastAnswerAvailable(): Boolean =
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase.execute(Unit, false)

    private fun isEarlyOnboardingPaywallAvailable(): Boolean {
        return isEarlyOnboardingPaywallAvailableUseCase.execute(Unit, false)
    }

    private fun isQuestionMeditationAvailable(): Boolean {
        return isQuestionMeditationAvailableUseCase.execute(Unit, false)
    }

    private fun isQuestionWorkWithNutritionistAvailable(): Boolean {
        return isQuestionWorkWithNutritionistAvailableUseCase.execute(Unit, false)
    }

    private fun isOnboardingFlowOptimizationUpd1Available(): Boolean {
        return isOnboardingFlowOptimizationUpd1AvailableUseCase.execute(Unit, false)
    }
}
