/*
 * Runs the multi-choice goal step of onboarding. On first attach it copies the profile's goals
 * into a mutable selection, and each later tap toggles a goal in that selection. Goal.NONE is kept
 * exclusive of all other goals. Continue saves the selection to the profile, tracks the goals and
 * the derived goal key, and completes with the value from Goal.getPregnancyPriority. Each read of
 * profile, goalsCount, goalsKey and the optimization flag is a computed getter that calls its use
 * case or mapping again. The restore and later actions only track events, notify the view, or
 * record the prompt choice.
 */
package com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp

import app.dradario.HealthGoal
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.analytics.event.UserPropertiesEvent
import app.feature.OnboardingFlowOptimizationCheck
import app.analytics3.GoalType
import onboarding7.Goal
import onboarding7.Profile
import multigoal.MultichoiceGoalView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import notification.permission.SavePermissionAskedUseCase
import scope.ScopeResult
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import javax.inject.Inject

class MultichoiceGoalPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val markPermissionAskedUseCase: SavePermissionAskedUseCase,
    private val isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck
) : OnBoardingStepPresenter<MultichoiceGoalView>() {

    /**
     * This is a private copy of the profile's goals, so toggling never changes the profile list
     * until saveGoals runs.
     */
    private var selectedGoals: MutableList<Goal> = ArrayList()
    private val lazyFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        false
    }

    /**
     * Recomputed from the current selection on every read, so it always reflects the latest
     * toggles.
     */
    private val goalsCount: Int
        get() = Goal.getPregnancyPriority(selectedGoals)

    /**
     * Maps goalsCount through GoalType.fromCode to its analytics name, again on every access.
     */
    private val goalsKey: String
        get() = GoalType.fromCode(goalsCount).analyticsName

    /**
     * Each access runs the use case anew and throws when it yields no profile.
     */
    private val profile: Profile
        get() = getProfileUseCase.executeOrDefault(null, null)
            ?: throw RuntimeException("Profile is null")

    /**
     * false is passed as the use case's default value.
     */
    private val isFlowOptimizationAvailable: Boolean
        get() = isOnboardingFlowOptimizationUpd1AvailableUseCase.executeOrDefault(
            Unit,
            false
        )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setInitialState(
            if (profile.isSexLifeAvailable) lazyFlag.value else false,
            !isFlowOptimizationAvailable
        )
        selectedGoals = profile.goals.toMutableList()
        updateGoalsView()
        // onDataLoaded comes last, after the selection and the continue button state have been
        // pushed.
        viewState.onDataLoaded()
    }

    private fun saveGoals() {
        val saveProfileParamsBuilder = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setAgeYears(goalsCount)
            .setSymptoms(selectedGoals.mapNotNull { goal -> HealthGoal.entries.firstOrNull { it.name == goal.name } })
        saveProfileUseCase.executeOrDefault(saveProfileParamsBuilder.build(), null)
    }

    private fun trackGoalsKey() {
        val event = UserPropertiesEvent.builder()
            .withGoal(goalsKey)
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }

    private fun trackSelectedGoals() {
        val event = OnboardingEvent.withResult(OnboardingStep.GOAL, goalsKey)
        // Analytics names are collected in selection order and attached as the event's content
        // list.
        val list = mutableListOf<String>()
        for (goal in selectedGoals) {
            list.add(goal.analyticsName)
        }
        trackEventUseCase.trackWithDefault(event.setContentList(list), null)
    }

    private fun updateGoalsView() {
        // Copies the getter's result into a local so the profile is fetched once for this update.
        val profile = profile
        // Goals about sex life are dropped when that section is unavailable for the profile
        if (!profile.isSexLifeAvailable) {
            if (selectedGoals.contains(Goal.ENHANCE_SEX_LIFE)) {
                selectedGoals.remove(Goal.ENHANCE_SEX_LIFE)
            }
        }

        viewState.setSelectedGoals(selectedGoals)
        // Continue is disabled whenever the selection is empty, including after NONE is tapped
        // off.
        viewState.setContinueEnabled(selectedGoals.isNotEmpty())
    }

    /**
     * Order: persist, track the goal list, track the key, then complete with goalsCount.
     */
    fun onContinue() {
        saveGoals()
        trackSelectedGoals()
        trackGoalsKey()
        viewState.showResult(ScopeResult.Completed(goalsCount))
    }

    /**
     * For example, with [A, B], picking NONE clears the list to [NONE]; picking A next clears
     * NONE, giving [A]; tapping a selected goal removes it. Every path ends with updateGoalsView,
     * which can also drop ENHANCE_SEX_LIFE.
     */
    fun onGoalSelected(selectedGoal: Goal) {
        if (selectedGoals.contains(selectedGoal)) {
            selectedGoals.remove(selectedGoal)
        } else {
            if (selectedGoal == Goal.NONE) {
                selectedGoals.clear()
            }
            if (selectedGoals.contains(Goal.NONE) && selectedGoal != Goal.NONE) {
                selectedGoals.clear()
            }
            selectedGoals.add(selectedGoal)
        }
        updateGoalsView()
    }

    /**
     * For a goal list of HealthGoal: the Goal of the same name is selected. Every HealthGoal has
     * one.
     */
    fun onGoalSelected(selectedGoal: HealthGoal) {
        onGoalSelected(Goal.valueOf(selectedGoal.name))
    }

    /**
     * This only records the LATER prompt action; no view or analytics call follows.
     */
    fun onLaterClicked() {
        markPermissionAskedUseCase.executeOrDefault(
            SavePermissionAskedUseCase.PermissionPromptAction.LATER,
            null
        )
    }

    /**
     * Tracks the "Restore" result, updates the view, then tracks a separate "set" event for
     * RESTORE_DATA, in that order.
     */
    fun onRestoreClicked() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.withResult(OnboardingStep.GOAL, "Restore"), null)

        viewState.showRestoreCompleted()
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.RESTORE_DATA),
            null
        )
    }
}
