/*
 * Presenter for a multiple-choice goal step in onboarding. On first attach it copies the stored
 * profile's goals into a mutable selection. Each toggle redraws the selection and enables Next
 * only while at least one goal is chosen. Next saves the profile, sends two analytics events and
 * then shows the next step, and Back completes the step with a back result.
 */
package com.gartavio.womancalendar.onboarding.step.goal.multichoice.mvp

import onboarding7.Goal as GoalType
import app.dradario.HealthGoal
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import app.analytics.event.UserPropertiesEvent
import analytics.TrackEventUseCase
import to.MultichoiceGoalView
import analytics.TrackEvent
import javax.inject.Inject

class MultichoiceGoalPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : MvpPresenter<MultichoiceGoalView>() {

    private var selectedGoals = mutableListOf<GoalType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // requireProfile throws if no profile is returned, so a stored profile must exist before
        // this presenter first attaches.
        selectedGoals = requireProfile().getGoals().toMutableList()
        updateView()
    }

    fun onNextClick() {
        saveProfile()
        trackGoalsSetEvent()
        trackGoalSelectedEvent()
        viewState.showNextStep()
    }

    fun onGoalSelected(selectedGoal: GoalType) {
        // NONE excludes the other goals. Choosing NONE clears the rest, and choosing any other
        // goal while NONE is selected clears NONE. For example, [A, B] plus NONE gives [NONE], and
        // [NONE] plus A gives [A]. Tapping a goal that is already chosen only removes it.
        if (selectedGoals.contains(selectedGoal)) {
            selectedGoals.remove(selectedGoal)
        } else {
            if(selectedGoal == GoalType.NONE) {
                selectedGoals.clear()
            }
            if(selectedGoals.contains(GoalType.NONE) && selectedGoal != GoalType.NONE) {
                selectedGoals.clear()
            }
            selectedGoals.add(selectedGoal)
        }
        updateView()
    }

    fun onBackClick() {
        viewState.completeStep(OnBoardingStepResult.GoalBackResult)
    }

    private fun requireProfile(): Profile {
        return getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")
    }

    private fun updateView() {
        viewState.showSelectedGoals(selectedGoals)
        viewState.setNextButtonEnabled(selectedGoals.isNotEmpty())
    }

    private fun saveProfile() {
        // The goal code is passed through setAgeYears. Selected goals are matched to HealthGoal
        // entries by enum name, and a goal with no entry of the same name is dropped.
        SaveProfileUseCase.UpdateUserParams()
            .newBuilder()
            .setAgeYears(getGoalCode())
            .setSymptoms(selectedGoals.mapNotNull { goal -> HealthGoal.entries.firstOrNull { it.name == goal.name } }).build()
            .also { saveProfileUseCase.execute(it, null) }
    }

    private fun trackGoalSelectedEvent() {
        UserPropertiesEvent.builder()
            .withGoal(getGoalLabel())
            .build()
            .also { trackEventUseCase.trackWithDefault(it, null) }
    }

    private fun trackGoalsSetEvent() {
        val params: MutableList<String> = ArrayList<String>(selectedGoals.size)
        for (goal in selectedGoals) {
            params.add(goal.analyticsName)
        }

        trackEventUseCase.trackWithDefault(TrackEvent("Goal", getGoalLabel(), params), null)
    }

    // Profile goal code: 4 - pregnancy soon, 5 - pregnancy later, 0 - follow period
    private fun getGoalCode() : Int {
        // Near-future pregnancy is checked first, so if both pregnancy goals are selected the code
        // is 4.
        return when {
            (selectedGoals.contains(GoalType.GET_PREGNANT_IN_NEAR_FUTURE)) -> 4
            (selectedGoals.contains(GoalType.GET_PREGNANT_LATER)) -> 5
            else -> 0
        }
    }

    private fun getGoalLabel() : String {
        return when (getGoalCode()) {
            4 -> "Pregnancy Soon"
            5 -> "Pregnancy Later"
            else -> "Follow"
        }
    }
}
