/*
 * Maps the two actions of the track-cycle goal step to onboarding step results through the Moxy
 * view state. Back yields BackResult and is not tracked. The goal button logs a "Become an
 * expert"/"Set" analytics event and then yields SetExpertResult, not the SetGoalResult used by the
 * pregnant step.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.track.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import trackcycle.ReachGoalTrackCycleStepView
import analytics.TrackEventUseCase
import javax.inject.Inject

class ReachGoalTrackCycleStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ReachGoalTrackCycleStepView>() {
    companion object

    fun onBackClicked() {
        viewState.showStepResult(OnBoardingStepResult.BackResult)
    }

    fun onSetGoalClicked() {
        // Tracking comes first, so the event is sent before the fragment hands the result to its
        // parent.
        trackEventUseCase.execute(TrackEvent("Become an expert", "Set"), null)
        viewState.showStepResult(OnBoardingStepResult.SetExpertResult)
    }
}
