/*
 * Drives the single-goal onboarding step. When the first view attaches, it reads the goal from the
 * stored profile. Selecting a goal then stores it, pushes it to the view, saves it through the
 * update use case, sends analytics events and moves on. setProfileData must run before the first
 * attach for fromProfile to take effect there. fromProfile chooses between the two analytics
 * events and between sending a Next result and calling onContinue.
 */
package com.gartavio.womancalendar.onboarding.step.goal.mvp

import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import vo.OnBoardingStepView as GoalView
import moxy.MvpPresenter
import goal.GoalEditSource as OnBoardingSource
import app.analytics3.GoalChangedEvent as ProfileGoalEvent
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEvent
import analytics.TrackEventUseCase
import javax.inject.Inject
import onboarding7.Profile

class GoalPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : MvpPresenter<GoalView>() {

    private var fromProfile = false
    private var profile: OnBoardingSource? = null

    private var goal = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        goal = loadProfile().goal
        if (fromProfile) showGoal()
    }

    private fun loadProfile(): Profile {
        // A null profile throws, so the first view attach fails when no profile exists.
        return getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
    }

    private fun setGoal(goal: Int) {
        this.goal = goal
        submitGoal()
    }

    private fun saveGoal() {
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setAgeYears(goal)
            .build()
        saveProfileUseCase.execute(params, null)
    }

    private fun trackGoalStep() {
        val event = OnboardingEvent.withResult(OnboardingStep.GOAL, getGoalTitle())
        trackEventUseCase.execute(event, null)
    }

    private fun trackGoalEvent() {
        trackEventUseCase.execute(TrackEvent("Goal", getGoalTitle()), null)
    }

    private fun trackProfileGoal() {
        // If profile was never set, a null analytics name is passed along.
        trackEventUseCase.execute(ProfileGoalEvent(getGoalTitle(), profile?.analyticsName), null)
    }

    private fun showGoal() {
        viewState.onSelectionChanged(goal)
    }

    /**
     * Selecting a goal runs the whole submit flow at once: show, save, track and advance.
     */
    fun selectGoal(goal: Int) {
        setGoal(goal)
    }

    fun submitGoal() {
        showGoal()
        saveGoal()

        if (fromProfile) {
            trackProfileGoal()
        } else {
            trackGoalEvent()
        }
        trackGoalStep()

        if (fromProfile) {
            viewState.sendResult(OnBoardingStepResult.Next())
        } else {
            viewState.onContinue()
        }
    }

    fun setProfileData(fromProfile: Boolean, profile: OnBoardingSource?) {
        this.fromProfile = fromProfile
        this.profile = profile
    }

    fun onCloseClick() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun sendDefaultResult() {
        viewState.sendResult(OnBoardingStepResult.Next())
    }

    /**
     * A goal of 4 gives "Pregnancy Soon", 5 gives "Pregnancy Later", and any other value,
     * including the initial 0, gives "Follow".
     */
    private fun getGoalTitle(): String = when (goal) {
        4 -> "Pregnancy Soon"
        5 -> "Pregnancy Later"
        else -> "Follow"
    }
}
