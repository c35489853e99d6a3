/*
 * Routes a linear onboarding questionnaire: getStartStep gives Intro, and getNextStep maps each
 * finished step and its result to the next step, with null meaning no further step. Answers taken
 * from results, such as the name, the cycle length and the chosen plan item, are kept in fields
 * and passed into later steps. isAdult is set from outside through setAdult and decides whether
 * Trying and ExtraReminder are shown. Along the way the flow starts a PCOS reminder and an ad
 * config request in IO coroutines, saves the lifestyle answer and tracks an analytics event. The
 * closing plan steps read torviRio, which holds the default plan until the ad config request
 * stores its result.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.experimental.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer as QuestionExtras
import com.gartavio.womancalendar.onboarding.common.scope.stepresult.StepResultScopePresenter as OnBoardingScopePresenter
import flowstep.FlowStep
import flowview.FlowView
import stepresult.StepResult
import app.feature.DisabledFeatureUseCase as CanShowNameStepsUseCase
import adconfig.PlanItem
import adconfig.PlanOption
import adconfig.PregnancyPlan
import adinteractor.GetOnBoardingAdConfigUseCase
import adinteractor.IsAdRegistrationPremiumAvailableUseCase
import analytics.TrackEventUseCase
import onboarding7.Lifestyle as ReminderType
import app.onboarding4.SaveUserLifestyleAction as SaveLifestyleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import analyticsevent.AnalyticsEvent
import app.reminder3.CreatePCOSReminderUseCase

class OnBoardingPlanningPregnancyExpFlowPresenter(
    private val saveLifestyleUseCase: SaveLifestyleUseCase,
    private val canShowNameStepsUseCase: CanShowNameStepsUseCase,
    private val isAdRegistrationPremiumAvailableUseCase: IsAdRegistrationPremiumAvailableUseCase,
    private val getOnBoardingAdConfigConfigUseCase: GetOnBoardingAdConfigUseCase,
    private val createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingScopePresenter<FlowStep, FlowView>() {

    /**
     * False by default, so Trying and ExtraReminder are left out unless setAdult(true) is called
     * before Pregnancy and Reminders are left.
     */
    private var isAdult = false
    /**
     * Filled at NameInput and handed to NameInput, NameConfirmed, FinalName and Extras.
     */
    private var selectedName: String? = null
    private var cycleLength = 0
    /**
     * The PlanItem picked at PlanDetail, passed back into the next PlanDetail step.
     */
    private var selectedItem: PlanItem? = null
    /**
     * Starts as the default plan and is replaced from a background coroutine in
     * requestOnBoardingAdConfig.
     */
    private var torviRio: PregnancyPlan = PregnancyPlan.default()

    override fun getStartStep(): FlowStep {
        return FlowStep.Intro
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        prepareFirstStep()
        prepareStepData()
    }

    /**
     * Results are read through safe casts, so a result that is not a Success, or that carries
     * another type, becomes null instead of throwing.
     */
    override fun getNextStep(currentStep: FlowStep, result: StepResult): FlowStep? {
        return when (currentStep) {
            is FlowStep.Intro -> if (canShowNameSteps()) {
                FlowStep.NameInput(selectedName)
            } else {
                FlowStep.NameDone
            }

            is FlowStep.NameInput -> {
                // A skipped or non-String result sets the name back to null, even if one was
                // entered earlier.
                selectedName = (result as? StepResult.Success)?.value as? String
                FlowStep.NameDone
            }

            is FlowStep.NameDone -> FlowStep.NameConfirmed(selectedName)

            is FlowStep.NameConfirmed -> FlowStep.Gender
            is FlowStep.Gender -> FlowStep.Age
            is FlowStep.Age -> FlowStep.Weight
            is FlowStep.Weight -> FlowStep.Height
            is FlowStep.Height -> FlowStep.Lifestyle
            is FlowStep.Lifestyle -> FlowStep.Pregnancy
            is FlowStep.Pregnancy -> {
                if (isAdult) {
                    FlowStep.Trying
                } else {
                    FlowStep.Question
                }
            }

            is FlowStep.Trying -> FlowStep.Question
            is FlowStep.Question -> FlowStep.CycleLength
            is FlowStep.CycleLength -> {
                // A missing length goes on as null, and planPCOSReminder then uses 28.
                val length = (result as? StepResult.Success)?.value as? Int
                planPCOSReminder(length)
                FlowStep.LoadAdConfig
            }

            is FlowStep.LoadAdConfig -> {
                // This only starts the request. The flow moves on at once, and torviRio keeps its
                // old value until the coroutine assigns the new one.
                requestOnBoardingAdConfig()
                FlowStep.CycleLengthAnswered
            }

            is FlowStep.CycleLengthAnswered -> {
                // A Skipped result or a non-Int value stores 0.
                cycleLength = (result as? StepResult.Success)?.value as? Int ?: 0
                FlowStep.Ready
            }

            is FlowStep.Ready -> FlowStep.Summary
            is FlowStep.Summary -> FlowStep.Tips
            is FlowStep.Tips -> FlowStep.Goal
            is FlowStep.Goal -> FlowStep.Reminder
            is FlowStep.Reminder -> FlowStep.Plan
            is FlowStep.Plan -> FlowStep.Finish
            is FlowStep.Finish -> FlowStep.FinalName(selectedName)
            is FlowStep.FinalName -> FlowStep.Extras(selectedName)
            is FlowStep.Extras -> {
                // Skipped gives a null name; otherwise the name is the answer's analyticsName, or
                // null if the value is not an Answer.
                val type = if (result is StepResult.Skipped) {
                    null
                } else {
                    (result as? StepResult.Success)?.value as? QuestionExtras
                }?.analyticsName

                // A null name is saved as ReminderType.NONE.
                saveLifestyleUseCase.execute(
                    type?.let { ReminderType.fromAnswer(it) } ?: ReminderType.NONE,
                    Unit,
                )

                FlowStep.Reminders
            }

            is FlowStep.Reminders -> {
                // For non-adults, ExtraReminder is skipped.
                if (isAdult) FlowStep.ExtraReminder else FlowStep.ExtraNext
            }

            is FlowStep.ExtraReminder -> FlowStep.ExtraNext
            is FlowStep.ExtraNext -> FlowStep.Check
            is FlowStep.Check -> FlowStep.Check2
            is FlowStep.Check2 -> FlowStep.Ads
            is FlowStep.Ads -> {
                // The default event is tracked each time the Ads step is left, whether or not a
                // plan list follows.
                trackEventUseCase.trackWithDefault(AnalyticsEvent(), null)

                with(torviRio.entries) {
                    // The flow ends here unless the plan is available and has at least one entry.
                    if (torviRio.isAvailable && isNotEmpty()) {
                        FlowStep.PlanList(this)
                    } else {
                        null
                    }
                }
            }

            is FlowStep.PlanList -> {
                // Skipping the plan list ends the flow.
                if (result is StepResult.Skipped) {
                    null
                } else {
                    // Match the ad config entries to the known plan options by id
                    val onBoardingAdPlanOptions = torviRio.entries.mapNotNull { planEntry ->
                        PlanOption.all().firstOrNull { it.id == planEntry.id }
                    }
                    // Entries whose id matches no PlanOption are dropped first. For example, with
                    // three entries and one unknown id, two options are checked.
                    val isAvailable = isAdRegistrationPremiumAvailableUseCase.execute(onBoardingAdPlanOptions, false)

                    FlowStep.PlanDetail(torviRio, selectedItem, isAvailable)
                }
            }

            is FlowStep.PlanDetail -> {
                // The selection is stored before the empty check, so it is kept even when the flow
                // ends.
                selectedItem = (result as? StepResult.Success)?.value as? PlanItem

                if (torviRio.entries.isEmpty()) {
                    null
                } else {
                    // With no item selected, let is skipped and null ends the flow.
                    selectedItem?.let {
                        FlowStep.PlanItemSelect(it, torviRio.entries)
                    }
                }
            }

            is FlowStep.PlanItemSelect -> null
        }
    }

    /**
     * Gives an empty Success for every step, whatever the step or its result.
     */
    override fun getDefaultResult(currentStep: FlowStep, stepResult: StepResult): StepResult.Success {
        return StepResult.Success()
    }

    fun setAdult(isAdult: Boolean) {
        this.isAdult = isAdult
    }

    private fun canShowNameSteps(): Boolean {
        // false is passed as the default, and in that case Intro skips straight to NameDone.
        return canShowNameStepsUseCase.executeOrDefault(null, false)
    }

    private fun prepareFirstStep() {
    }

    private fun prepareStepData() {
    }

    private fun requestOnBoardingAdConfig() {
        presenterScope.launch(Dispatchers.IO) {
            // On a failed result the default plan is stored.
            torviRio = getOnBoardingAdConfigConfigUseCase.execute(Unit).getOrDefault(PregnancyPlan.default())
        }
    }

    private fun planPCOSReminder(cycleLength: Int?) {
        // The reminder is created in the background, and getNextStep returns without waiting for
        // it.
        presenterScope.launch(Dispatchers.IO) {
            createPCOSReminderUseCase.execute(
                CreatePCOSReminderUseCase.PcosReminderParams.CycleLength(
                    avgLength = cycleLength ?: 28
                )
            )
        }
    }
}
