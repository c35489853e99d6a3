/*
 * Runs the planning-pregnancy onboarding as a step machine. getFirstStep yields Start, and
 * getNextStep maps each finished step and its StepResult to the following step, or to null where
 * the route ends. Answers read from results are kept in fields and fed into later steps such as
 * NameStep, SummaryDetails and PlanSelection. Two transitions start background work on
 * Dispatchers.IO in presenterScope: leaving CycleLengthInput schedules a PCOS reminder, and
 * leaving PlanPcosReminder reloads flowState. The offer steps after AdRequest read flowState,
 * while the name, abdominal-pain, cycle-symptom and commitment branches come from injected use
 * cases.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp

import steps.OnBoardingPregnancyStep
import view.BaseOnBoardingStep
import analytics.TrackEventUseCase
import events.AgeSelectedEvent
import events.QuestionnaireCompletedEvent
import stepresult.StepResult
import com.gartavio.womancalendar.onboarding.common.scope.flowresult.FlowResultScopePresenter as OnBoardingScopePresenter
import app.reminder3.CreatePCOSReminderUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import conditions.CanShowAbdominalPainStepUseCase
import conditions.CanShowCommitmentStepUseCase
import conditions.CanShowNameStepsUseCase
import conditions.HaveNewCycleSymptomsStepUseCase
import offer.FlowState
import offer.TorviRio
import offer.PregnancySymptom
import ads.GetOnBoardingAdConfigUseCase
import ads.IsAdRegistrationPremiumAvailableUseCase

/**
 * Controls the planning pregnancy onboarding flow.
 *
 * This presenter combines three concerns:
 * - it maps the current step and its result to the next step,
 * - it keeps transient state (name, age, cycle length, selected plan),
 * - it triggers side effects used by the flow (analytics, PCOS reminder planning, and ad config).
 */
class OnBoardingPregnancyFlowPresenter(
    private val canShowNameStepsUseCase: CanShowNameStepsUseCase,
    private val canShowCommitmentStepUseCase: CanShowCommitmentStepUseCase,
    private val canShowAbdominalPainStepUseCase: CanShowAbdominalPainStepUseCase,
    private val haveNewCycleSymptomsStepUseCase: HaveNewCycleSymptomsStepUseCase,
    private val isAdRegistrationPremiumAvailableUseCase: IsAdRegistrationPremiumAvailableUseCase,
    private val getOnBoardingAdConfigConfigUseCase: GetOnBoardingAdConfigUseCase,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingScopePresenter<OnBoardingPregnancyStep, BaseOnBoardingStep>() {

    /**
     * Set only when leaving AgeQuestion; read by isAdult at Check and passed into SummaryDetails.
     */
    private var age: Int = 0
    private var cycleLength: Int = 0
    /**
     * Stays null until NameStep returns a String, and is passed to both NameStep and
     * SummaryDetails.
     */
    private var name: String? = null
    /**
     * Written when leaving PlanSelection and handed back to PlanSelection as selectedPlan, so a
     * revisit sees the previous choice.
     */
    private var selectedOption: TorviRio? = null
    /**
     * Replaced from the IO coroutine in requestOnBoardingAdConfig; until that call finishes, steps
     * read the previous value, which starts as FlowState.initial().
     */
    private var flowState: FlowState = FlowState.initial()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFlow()
    }

    private fun initFlow() {
    }

    override fun getFirstStep(): OnBoardingPregnancyStep.Start = OnBoardingPregnancyStep.Start

    /**
     * Most steps lead to one fixed successor; fields are updated and side effects fired as each
     * step is left.
     */
    override fun getNextStep(
        currentStep: OnBoardingPregnancyStep,
        result: StepResult
    ): OnBoardingPregnancyStep? =
        when (currentStep) {
            is OnBoardingPregnancyStep.Start -> OnBoardingPregnancyStep.Intro
            is OnBoardingPregnancyStep.Intro -> OnBoardingPregnancyStep.FirstQuestion
            is OnBoardingPregnancyStep.FirstQuestion -> {
                OnBoardingPregnancyStep.SecondQuestion
            }
            is OnBoardingPregnancyStep.SecondQuestion -> {
                OnBoardingPregnancyStep.AgeQuestion
            }
            is OnBoardingPregnancyStep.AgeQuestion -> {
                // The age step must end with a SuccessStepResult holding an Int; any other result
                // makes the !! throw a NullPointerException, so no next step is returned.
                age = ((result as? StepResult.SuccessStepResult)?.value as? Int)!!
                clearTransientState()
                // Fires on every pass through AgeQuestion, so going back and answering again
                // records the event again.
                trackEventUseCase.execute(AgeSelectedEvent(), null)
                if (canShowNameSteps()) {
                    OnBoardingPregnancyStep.NameStep(name)
                } else {
                    OnBoardingPregnancyStep.AfterNameStep
                }
            }
            is OnBoardingPregnancyStep.NameStep -> {
                // A skipped or non-String result resets name to null, even if a name was stored
                // earlier.
                name = (result as? StepResult.SuccessStepResult)?.value as? String
                OnBoardingPregnancyStep.AfterNameStep
            }
            is OnBoardingPregnancyStep.AfterNameStep -> {
                OnBoardingPregnancyStep.CommitmentStep
            }
            is OnBoardingPregnancyStep.CommitmentStep -> {
                OnBoardingPregnancyStep.CycleLengthInput
            }
            is OnBoardingPregnancyStep.CycleLengthInput -> {
                // This local hides the cycleLength field and is not stored; a missing Int reaches
                // planPCOSReminder as null and becomes 28 days there.
                val cycleLength = (result as? StepResult.SuccessStepResult)?.value as? Int
                planPCOSReminder(cycleLength)
                OnBoardingPregnancyStep.PlanPcosReminder
            }
            is OnBoardingPregnancyStep.PlanPcosReminder -> {
                requestOnBoardingAdConfig()
                OnBoardingPregnancyStep.CycleLengthStep
            }
            is OnBoardingPregnancyStep.CycleLengthStep -> {
                cycleLength = ((result as? StepResult.SuccessStepResult)?.value as? Int) ?: 0
                OnBoardingPregnancyStep.CycleSymptomsQuestion
            }
            is OnBoardingPregnancyStep.CycleSymptomsQuestion -> {
                // The use case result is not used to branch here; it is carried inside
                // CycleSymptomsResult, which always leads on to Check.
                val canShowCycleSymptomsStep = canShowCycleSymptomsStep()
                OnBoardingPregnancyStep.CycleSymptomsResult(canShowCycleSymptomsStep)
            }
            is OnBoardingPregnancyStep.CycleSymptomsResult -> {
                OnBoardingPregnancyStep.Check
            }
            is OnBoardingPregnancyStep.Check -> {
                // Adults see AbdominalPainStepIntro before the same use-case check; for example,
                // age 17 with the use case false goes straight to Summary.
                if (isAdult()) {
                    OnBoardingPregnancyStep.AbdominalPainStepIntro
                } else {
                    if (canShowAbdominalPainStep()) {
                        OnBoardingPregnancyStep.AbdominalPain
                    } else {
                        OnBoardingPregnancyStep.Summary
                    }
                }
            }
            is OnBoardingPregnancyStep.AbdominalPainStepIntro -> {
                if (canShowAbdominalPainStep()) {
                    OnBoardingPregnancyStep.AbdominalPain
                } else {
                    OnBoardingPregnancyStep.Summary
                }
            }
            is OnBoardingPregnancyStep.AbdominalPain -> {
                OnBoardingPregnancyStep.AfterAbdominalPain
            }
            is OnBoardingPregnancyStep.AfterAbdominalPain -> {
                OnBoardingPregnancyStep.Summary
            }
            is OnBoardingPregnancyStep.Summary -> {
                // Age and name are captured as they stand now, so changes made after this point
                // are not reflected.
                OnBoardingPregnancyStep.SummaryDetails(
                    age,
                    name
                )
            }
            is OnBoardingPregnancyStep.SummaryDetails -> {
                OnBoardingPregnancyStep.Finish
            }

            is OnBoardingPregnancyStep.Finish -> {
                OnBoardingPregnancyStep.Complete
            }

            is OnBoardingPregnancyStep.Complete -> {
                OnBoardingPregnancyStep.Done
            }

            is OnBoardingPregnancyStep.Done -> {
                OnBoardingPregnancyStep.AdRequest
            }

            is OnBoardingPregnancyStep.AdRequest -> {
                // Both routes fire QuestionnaireCompletedEvent exactly once, either here or when
                // leaving AdShown, and then apply the same offer check.
                if (canShowCommitmentStep()) OnBoardingPregnancyStep.AdShown
                else {
                    trackEventUseCase.execute(QuestionnaireCompletedEvent(), null)

                    val symptomAnswers = flowState.symptoms
                    // The offer is shown only when the loaded config enables it and holds at least
                    // one symptom answer; otherwise null ends the route.
                    if (flowState.isOfferEnabled && symptomAnswers.isNotEmpty()) {
                        OnBoardingPregnancyStep.SymptomsSelection(symptomAnswers)
                    } else {
                        null
                    }
                }
            }

            is OnBoardingPregnancyStep.AdShown -> {
                trackEventUseCase.execute(QuestionnaireCompletedEvent(), null)

                val symptomAnswers = flowState.symptoms
                if (flowState.isOfferEnabled && symptomAnswers.isNotEmpty()) {
                    OnBoardingPregnancyStep.SymptomsSelection(symptomAnswers)
                } else {
                    null
                }
            }

            is OnBoardingPregnancyStep.SymptomsSelection -> {
                // Only an explicit skip ends the route; any other result, even a non-success one,
                // moves on to plan selection.
                if (result is StepResult.SkipStepResult) {
                    null
                } else {
                    // Matches answers to PregnancySymptom entries by id and drops unmatched ones,
                    // so three answers with one unknown id yield two options.
                    val symptomOptions = flowState
                        .symptoms
                        .mapNotNull { answer ->
                            PregnancySymptom.entries.firstOrNull { option ->
                                option.id == answer.id
                            }
                        }
                    OnBoardingPregnancyStep.PlanSelection(
                        flowState = flowState,
                        selectedPlan = selectedOption,
                        canStartFreeTrial = isAdRegistrationPremiumAvailableUseCase(
                            symptomOptions,
                            false
                        ),
                    )
                }
            }

            is OnBoardingPregnancyStep.PlanSelection -> {
                // A result that is not a TorviRio clears the earlier choice, and the null check
                // below then ends the route.
                selectedOption = (result as? StepResult.SuccessStepResult)?.value as? TorviRio

                val symptomAnswers = flowState.symptoms
                val plan = selectedOption
                if (symptomAnswers.isNotEmpty() && plan != null) {
                    OnBoardingPregnancyStep.PlanConfirmation(plan, symptomAnswers)
                } else {
                    null
                }
            }

            is OnBoardingPregnancyStep.PlanConfirmation -> null
        }

    /**
     * Always returns an empty SuccessStepResult, whatever step or result is passed in.
     */
    override fun getFlowResult(
        currentStep: OnBoardingPregnancyStep,
        stepResult: StepResult
    ): StepResult.SuccessStepResult =
        StepResult.SuccessStepResult()

    /**
     * Each condition helper calls its use case with the same fixed arguments, null and false, and
     * getNextStep branches on the outcome.
     */
    private fun canShowAbdominalPainStep() = canShowAbdominalPainStepUseCase(null, false)

    private fun canShowCommitmentStep() = canShowCommitmentStepUseCase(null, false)

    private fun canShowNameSteps() = canShowNameStepsUseCase(null, false)

    private fun clearTransientState() {
    }

    /**
     * 18 counts as adult and 17 does not; age is 0 until AgeQuestion has been answered.
     */
    private fun isAdult() = age >= 18

    private fun canShowCycleSymptomsStep() = haveNewCycleSymptomsStepUseCase(null, false)

    /**
     * A null cycle length falls back to 28. The launch is not awaited, so the flow moves on to
     * PlanPcosReminder at once, and the job is cancelled along with presenterScope.
     */
    private fun planPCOSReminder(cycleLength: Int?) {
        val duration = cycleLength ?: DEFAULT_CYCLE_LENGTH
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase(CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(duration))
        }
    }

    /**
     * Loads the onboarding ad config used by the later offer steps, falling back to the initial state on failure.
     */
    private fun requestOnBoardingAdConfig() {
        presenterScope.launch(Dispatchers.IO) {
            // getOrDefault turns a failed Result into FlowState.initial(), which disables the
            // later offer steps unless the initial state enables them.
            flowState = getOnBoardingAdConfigConfigUseCase(Unit).getOrDefault(FlowState.initial())
        }
    }

    companion object {
        /**
         * Used only when CycleLengthInput yields no Int.
         */
        private const val DEFAULT_CYCLE_LENGTH = 28
    }
}
