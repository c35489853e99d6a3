/*
 * Drives an onboarding sequence: getStartStep picks the first screen, and getNextStep maps each
 * finished step and its result to the next step, with null ending the flow. Answers read from step
 * results are kept in presenter fields (name, isAdult, cycleLength, selectedSymptomsFilter), and
 * later branches and steps use them. Several steps start background work in presenterScope on
 * Dispatchers.Default: birth-control product params, PCOS reminders, and the ad-config request.
 * The ad-config request replaces flowState, which the TrackEvent and symptoms steps read later.
 * Each feature flag comes from a use case that falls back to false.
 */
package com.gartavio.womancalendar.onboarding.app.flow.trackCycle.experimental.mvp

import app.feature.DisabledFeatureUseCase as CanShowNameStepsUseCase
import app.feature.DisabledFeatureUseCase as HaveNewBirthControlUseCase
import app.feature.DisabledFeatureUseCase as HaveNewCheckHealthUseCase
import app.feature.DisabledFeatureUseCase as HaveNewDischargeUseCase
import app.feature.DisabledFeatureUseCase as HaveNewDiscomfortUseCase
import app.feature.DisabledFeatureUseCase as HaveNewPeriodFeelingsUseCase
import app.feature.DisabledFeatureUseCase as HaveNewPeriodRegularityUseCase

import symptomsflow.FlowState
import symptomsflow.Symptom
import symptomsflow.SymptomsFilter

import stepresult.StepResult

import analytics.TrackEventUseCase

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer as QuestionAnswer
import com.gartavio.womancalendar.onboarding.common.scope.stepresult.StepResultScopePresenter as OnBoardingScopePresenter

import country.params.UpdateParamsUseCase as UpdateOnBoardingProductParamsUseCase

import onboarding7.Lifestyle as LifestyleType

import adconfig.GetOnBoardingAdConfigUseCase
import adconfig.IsAdRegistrationPremiumAvailableUseCase

import app.onboarding4.SaveUserLifestyleAction as SaveLifestyleUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import step.Step

import flowview.OnBoardingTrackCycleExpFlowView

import analyticsevents.AnalyticsEvent

import app.onboarding.BirthControlQuestions as ContraceptionMapper
import app.onboarding.CycleQuestions as PcosMapper

import app.reminder3.CreatePCOSReminderUseCase

@InjectViewState
class OnBoardingTrackCycleExpFlowPresenter(
    private val saveLifestyleUseCase: SaveLifestyleUseCase,
    private val canShowNameStepsUseCase: CanShowNameStepsUseCase,
    private val haveNewDischargeUseCase: HaveNewDischargeUseCase,
    private val haveNewDiscomfortUseCase: HaveNewDiscomfortUseCase,
    private val haveNewCheckHealthUseCase: HaveNewCheckHealthUseCase,
    private val haveNewBirthControlUseCase: HaveNewBirthControlUseCase,
    private val haveNewPeriodFeelingsUseCase: HaveNewPeriodFeelingsUseCase,
    private val haveNewPeriodRegularityUseCase: HaveNewPeriodRegularityUseCase,
    private val updateOnBoardingProductParamsUseCase: UpdateOnBoardingProductParamsUseCase,
    private val isAdRegistrationPremiumAvailableUseCase: IsAdRegistrationPremiumAvailableUseCase,
    private val getOnBoardingAdConfigConfigUseCase: GetOnBoardingAdConfigUseCase,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingScopePresenter<Step, OnBoardingTrackCycleExpFlowView>() {

    /**
     * Set only through setAdult and never from a step result, so it must be set before
     * AdultQuestion finishes; it selects the birth-control, discomfort, lifestyle and
     * continue-check branches.
     */
    private var isAdult: Boolean = false
    /**
     * Filled from the NameEntry result and passed into the Greeting, GoalsGreeting and
     * ReminderGreeting steps; it stays null when the name steps are not shown or the entry yields
     * no String.
     */
    private var name: String? = null
    /**
     * Written when CycleLengthSaved finishes; 0 means no Int result arrived.
     */
    private var cycleLength: Int = 0

    /**
     * Written by the SymptomsSelected result and passed back into SymptomsSelected when that step
     * is built.
     */
    private var selectedSymptomsFilter: SymptomsFilter? = null

    /**
     * Starts as FlowState.initial() and is replaced asynchronously by requestOnBoardingAdConfig;
     * its symptoms and isSymptomsStepEnabled decide whether the symptom steps follow TrackEvent.
     */
    private var flowState: FlowState = FlowState.initial()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both calls query use cases at first attach; getNextStep asks the same use cases again
        // when it builds each question step.
        checkBirthControlIfAdult()
        loadNewAnswerFlags()
    }

    override fun getStartStep(): Step {
        // When the flag use case fails or is off, the flow starts at Intro and name stays null.
        return if (canShowNameSteps()) Step.NameEntry(name) else Step.Intro
    }

    override fun getNextStep(currentStep: Step, result: StepResult): Step? {
        return when (currentStep) {
            // name
            is Step.NameEntry -> {
                // A skipped or non-String result sets name to null, so the greetings that follow
                // get null.
                name = (result as? StepResult.Success)?.value as? String
                Step.Intro
            }
            // intro
            is Step.Intro -> Step.AdultQuestion
            is Step.AdultQuestion -> {
                // Minors skip the birth-control question and go straight to Greeting.
                if (isAdult) Step.BirthControlQuestion(hasNewBirthControl()) else Step.Greeting(name)
            }
            is Step.BirthControlQuestion -> {
                // The answer is forwarded only when the result is a Success carrying a
                // QuestionAnswer; otherwise nothing is sent.
                trackDradarioProductParam((result as? StepResult.Success)?.value as? QuestionAnswer)
                Step.Greeting(name)
            }
            // greeting
            is Step.Greeting -> {
                Step.CheckHealthQuestion(hasNewCheckHealth())
            }
            // check health
            is Step.CheckHealthQuestion -> Step.CheckHealthDone
            is Step.CheckHealthDone -> Step.DischargeIntro
            // discharge
            is Step.DischargeIntro -> Step.DischargeDone
            is Step.DischargeDone -> Step.DiscomfortIntro
            // discomfort
            is Step.DiscomfortIntro -> if (isAdult) Step.DiscomfortDone else Step.DischargeAnswer(hasNewDischarge())
            is Step.DiscomfortDone -> Step.DischargeAnswer(hasNewDischarge())
            // discharge answer
            is Step.DischargeAnswer -> Step.PeriodFeelingsAnswer(hasNewPeriodFeelings())
            // period feelings answer
            is Step.PeriodFeelingsAnswer -> Step.PeriodRegularityAnswer(hasNewPeriodRegularity())
            // regularity answer
            is Step.PeriodRegularityAnswer -> {
                // The reminder request is launched even when the result is not a QuestionAnswer,
                // with hasPcos false in that case.
                this.planPcosReminderByAnswer((result as? StepResult.Success)?.value as? QuestionAnswer)
                Step.PlanPcos
            }
            is Step.PlanPcos -> {
                // A missing Int result still plans a reminder, using the 28-day fallback in
                // planPcosReminderByCycleLength.
                this.planPcosReminderByCycleLength((result as? StepResult.Success)?.value as? Int)
                Step.DiscomfortAnswer(hasNewDiscomfort())
            }
            // discomfort answer
            is Step.DiscomfortAnswer -> Step.CycleLengthIntro
            // len cycle
            is Step.CycleLengthIntro -> Step.RequestAdConfig

            is Step.RequestAdConfig -> {
                // Fire-and-forget: the step moves on at once, without waiting for the ad config to
                // load.
                this.requestOnBoardingAdConfig()

                Step.CycleLengthSaved
            }
            is Step.CycleLengthSaved -> {
                this.cycleLength = (result as? StepResult.Success)?.value as? Int ?: 0

                Step.LifestyleIntro
            }
            // lifestyle
            is Step.LifestyleIntro -> Step.SymptomsIntro
            is Step.SymptomsIntro -> Step.MoodIntro
            is Step.MoodIntro -> Step.SleepIntro
            is Step.SleepIntro -> Step.WaterIntro
            is Step.WaterIntro -> Step.ActivityIntro
            is Step.ActivityIntro -> Step.GoalsIntro
            // goals
            is Step.GoalsIntro -> Step.GoalsGreeting(name)
            is Step.GoalsGreeting -> Step.ReminderIntro
            // reminders
            is Step.ReminderIntro -> Step.ReminderGreeting(userName = name)
            is Step.ReminderGreeting -> {
                // A skipped step and an answer with no analyticsName both lead to
                // LifestyleType.NONE, and in either case a value is saved.
                val lifestyleType = if (result is StepResult.Skipped) {
                    null
                } else {
                    ((result as? StepResult.Success)?.value as? QuestionAnswer)?.analyticsName
                }?.let { LifestyleType.fromAnswer(it) } ?: LifestyleType.NONE

                saveLifestyleUseCase.execute(lifestyleType, Unit)
                if (isAdult) Step.ContinueCheck else Step.Finish
            }
            // continue check
            is Step.ContinueCheck -> if (isAdult()) Step.ContinueDone else Step.Finish
            is Step.ContinueDone -> Step.Finish
            // finish
            is Step.Finish -> Step.FinishIntro
            is Step.FinishIntro -> Step.TrackEventIntro
            is Step.TrackEventIntro -> Step.TrackEvent
            is Step.TrackEvent -> {
                // Runs every time TrackEvent completes, before deciding whether the symptom steps
                // follow.
                trackEventUseCase.trackWithDefault(AnalyticsEvent(), null)
                // Depends on what the ad-config coroutine has written by now; with the initial
                // FlowState or an empty symptom list, the flow ends here.
                if (flowState.isSymptomsStepEnabled && flowState.symptoms.isNotEmpty()) {
                    Step.SymptomsList(flowState.symptoms)
                } else {
                    null
                }
            }
            // symptoms
            is Step.SymptomsList -> {
                // Skipping the list ends the flow.
                if (result is StepResult.Skipped) {
                    null
                } else {
                    // Maps every symptom in flowState to the Symptom enum entry with the same key
                    // and drops keys with no match; for example, three symptoms where one key is
                    // unknown give two entries.
                    val selectedSymptoms = flowState.symptoms.mapNotNull { symptom ->
                        Symptom.values()
                            .find { it.key == symptom.key }
                    }
                    Step.SymptomsSelected(
                        flowState,
                        selectedSymptomsFilter,
                        isAdRegistrationPremiumAvailableUseCase.executeNonNull(selectedSymptoms, false)
                    )
                }
            }
            is Step.SymptomsSelected -> {
                // A result that is not a SymptomsFilter clears any earlier filter, which ends the
                // flow.
                selectedSymptomsFilter = (result as? StepResult.Success)?.value as? SymptomsFilter
                if (flowState.symptoms.isNotEmpty() && selectedSymptomsFilter != null) {
                    // The non-null assertion relies on the null check just above, within the same
                    // call.
                    Step.FilterSummary(selectedSymptomsFilter!!, flowState.symptoms)
                } else {
                    null
                }
            }
            is Step.FilterSummary -> null
        }
    }

    /**
     * Whatever the step or incoming result, the default is an empty Success.
     */
    override fun getDefaultResult(
        currentStep: Step,
        stepResult: StepResult
    ): StepResult.Success {
        return StepResult.Success()
    }

    /**
     * Called from outside the step flow; only the value at the time of each getNextStep call
     * matters.
     */
    fun setAdult(isAdult: Boolean) {
        this.isAdult = isAdult
    }

    private fun checkBirthControlIfAdult() {
        if (this.isAdult) {
            this.hasNewBirthControl()
        }
    }

    private fun loadNewAnswerFlags() {
        this.hasNewPeriodFeelings()
        this.hasNewPeriodRegularity()
        this.hasNewCheckHealth()
        this.hasNewDiscomfort()
        this.hasNewDischarge()
    }

    private fun hasNewDischarge(): Boolean {
        return haveNewDischargeUseCase.executeOrDefault(null, false)
    }

    private fun hasNewDiscomfort(): Boolean {
        return haveNewDiscomfortUseCase.executeOrDefault(null, false)
    }

    private fun hasNewCheckHealth(): Boolean {
        return haveNewCheckHealthUseCase.executeOrDefault(null, false)
    }

    private fun hasNewBirthControl(): Boolean {
        return this.haveNewBirthControlUseCase.executeOrDefault(null, false)
    }

    private fun hasNewPeriodFeelings(): Boolean {
        return this.haveNewPeriodFeelingsUseCase.executeOrDefault(null, false)
    }

    private fun hasNewPeriodRegularity(): Boolean {
        return this.haveNewPeriodRegularityUseCase.executeOrDefault(null, false)
    }

    private fun trackDradarioProductParam(answer: QuestionAnswer?) {
        // The early return means a null answer launches no update at all.
        val hasDradario = answer?.let { with(ContraceptionMapper) { it.isUsingBirthControl() } } ?: return
        // The update runs in the background and its outcome is not awaited or observed by the
        // flow.
        presenterScope.launch(Dispatchers.Default) {
            updateOnBoardingProductParamsUseCase.execute(
                UpdateOnBoardingProductParamsUseCase.Params.BirthControl(
                    hasDradario
                )
            )
        }
    }

    private fun planPcosReminderByAnswer(answer: QuestionAnswer?) {
        // The comparison with true maps a null answer to false, so a reminder is still requested.
        val hasPcos: Boolean = answer?.let { with(PcosMapper) { it.isNotRegular } } == true
        presenterScope.launch(Dispatchers.Default) {
            createPCOSReminderUseCase.execute(CreatePCOSReminderUseCase.PcosReminderParams.Regularity(hasPcos))
        }
    }

    private fun planPcosReminderByCycleLength(value: Int?) {
        // fall back to a 28-day cycle when no length was given
        val cycleLength = value ?: 28
        // Each call launches its own request, so passing PlanPcos more than once requests more
        // than once.
        presenterScope.launch(Dispatchers.Default) {
            createPCOSReminderUseCase.execute(CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(cycleLength))
        }
    }

    /**
     * Same value as the field, used by the ContinueCheck branch.
     */
    private fun isAdult(): Boolean = isAdult

    private fun canShowNameSteps(): Boolean {
        return canShowNameStepsUseCase.executeOrDefault(null, false)
    }

    private fun requestOnBoardingAdConfig() {
        presenterScope.launch(Dispatchers.Default) {
            val result = getOnBoardingAdConfigConfigUseCase.execute(Unit)
            // On failure the state goes back to FlowState.initial(), which also drops any earlier
            // loaded state; on success the loaded FlowState replaces it.
            flowState = if (result.isFailure) {
                FlowState.initial()
            } else {
                result.getOrThrow()
            }
        }
    }
}
