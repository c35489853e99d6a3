/*
 * Lets the user pick one main goal and save it to the profile. On first attach, the profile's goal
 * is reduced to GET_PREGNANT_IN_TWO_YEARS or TRACK_PERIOD. From then on, selectedGoals holds one
 * goal, and goalsBitmask is derived from it by Goal.getPregnancyPriority. onDoneClicked saves the
 * profile, launches a cycle sync, sends two analytics events named from the bitmask and closes the
 * view. setSource must be called before that for the source to appear in GoalChangedEvent.
 */
package com.gartavio.womancalendar.settings.goal.mvp

import app.dradario.HealthGoal
import analytics.TrackEventUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.analytics.event.UserPropertiesEvent
import app.analytics3.GoalChangedEvent
import app.analytics3.GoalType
import app.goals.GoalSelectionView
import goal.GoalEditSource
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import onboarding7.Goal
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase

class GoalEditPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase
) : MvpPresenter<GoalSelectionView>() {

    /**
     * This is the priority code of the current selection. saveGoals writes it through setAgeYears,
     * and GoalType.fromCode turns it into the analytics name.
     */
    private var goalsBitmask: Int = 0
    private var source: GoalEditSource? = null
    private var selectedGoals: MutableList<Goal> = mutableListOf()

    fun setSource(source: GoalEditSource?) {
        this.source = source
    }

    fun onDoneClicked() {
        saveGoals()

        scheduleGoalSync()

        trackGoalSource()
        trackGoalEdit()

        viewState.close()
    }

    private fun saveGoals() {
        // Goals are mapped to HealthGoal by enum name, and mapNotNull drops any goal with no
        // HealthGoal of the same name.
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setAgeYears(goalsBitmask)
            .setSymptoms(getAvailableGoals().mapNotNull { goal -> HealthGoal.entries.firstOrNull { it.name == goal.name } })
            .build()
        saveProfileUseCase.execute(params, null)
    }

    private fun scheduleGoalSync() {
        // The sync runs in presenterScope, so it is tied to the presenter's lifetime, and
        // onDoneClicked closes the view without waiting for it.
        presenterScope.launch {
            scheduleSyncCycleUpdateUseCase.execute(false)
        }
    }

    private fun trackGoalEdit() {
        val event = UserPropertiesEvent.builder()
            .withGoal(getGoalsTitle())
            .build()
        trackEventUseCase.trackWithDefault(event, null)
    }

    private fun trackGoalSource() {
        trackEventUseCase.trackWithDefault(GoalChangedEvent(getGoalsTitle(), source?.analyticsName), null)
    }

    private fun getGoalsTitle(): String {
        return GoalType.fromCode(goalsBitmask).analyticsName
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showEmptyState()
        selectedGoals = mutableListOf(getCurrentGoal())
        goalsBitmask = Goal.getPregnancyPriority(selectedGoals)
        updateView()
    }

    fun selectGoal(goal: Goal) {
        goalsBitmask = Goal.getPregnancyPriority(listOf(goal))
        // Clearing before adding keeps exactly one item, so choosing a goal replaces the previous
        // one.
        if (selectedGoals.isNotEmpty()) selectedGoals.clear()
        selectedGoals.add(goal)
        updateView()
    }

    private fun getCurrentGoal(): Goal {
        val currentGoal: Goal = Goal.fromGoalCode(getProfile().goal)
        return when (currentGoal) {
            // Both near-future and two-year pregnancy goals map to GET_PREGNANT_IN_TWO_YEARS.
            // Every other code, including GET_PREGNANT_LATER, becomes TRACK_PERIOD.
            Goal.GET_PREGNANT_IN_NEAR_FUTURE, Goal.GET_PREGNANT_IN_TWO_YEARS -> Goal.GET_PREGNANT_IN_TWO_YEARS
            else -> Goal.TRACK_PERIOD
        }
    }

    private fun getProfile(): Profile {
        val profile = getProfileUseCase.execute(null, null)
        if (profile != null) {
            return profile
        } else {
            throw RuntimeException("Profile is null")
        }
    }

    private fun updateView() {
        viewState.showSelectedGoals(selectedGoals)
        // Done is enabled only while a goal is selected, which is false only before first attach.
        viewState.setAvailable(selectedGoals.isNotEmpty())
    }

    // Keeps the profile's other goals and replaces the main goal with the selected one
    private fun getAvailableGoals(): List<Goal> {
        val unavailableGoals = setOf(
            Goal.GET_PREGNANT_IN_NEAR_FUTURE,
            Goal.GET_PREGNANT_IN_TWO_YEARS,
            Goal.GET_PREGNANT_LATER,
            Goal.GET_PREGNANT_NOT_IN_TWO_YEARS,
            Goal.TRACK_PERIOD
        )

        // For example, profile goals [TRACK_PERIOD, G] with selection [GET_PREGNANT_IN_TWO_YEARS]
        // give [G, GET_PREGNANT_IN_TWO_YEARS]. The profile is read again here, so a null profile
        // throws during save.
        return getProfile().goals.filter { goal -> !unavailableGoals.contains(goal) } + selectedGoals
    }
}
