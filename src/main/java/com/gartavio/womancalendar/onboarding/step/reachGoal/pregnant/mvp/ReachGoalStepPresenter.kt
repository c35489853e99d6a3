/*
 * Turns the two user actions of the get-pregnant goal step into onboarding step results sent
 * through the Moxy view state. Back yields BackResult and is not tracked. Setting the goal first
 * logs a "Reach Goal"/"Set" analytics event and then yields SetGoalResult.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import reachgoal.ReachGoalStepView
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class ReachGoalStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ReachGoalStepView>() {
    companion object

    fun onBackClicked() {
        viewState.showStepResult(OnBoardingStepResult.BackResult)
    }

    fun onSetGoalClicked() {
        trackEventUseCase.execute(TrackEvent("Reach Goal", "Set"), null)
        viewState.showStepResult(OnBoardingStepResult.SetGoalResult)
    }
}
