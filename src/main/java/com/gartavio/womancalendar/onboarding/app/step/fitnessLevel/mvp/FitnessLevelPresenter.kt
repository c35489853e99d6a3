package com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp

import app.onboarding.meltato.MeltaToView
import app.onboarding2.WeightLossSummary
import app.profile.interactor.GetWeightMetricSystemUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject

/**
 * The weight-loss summary step: shows the user's weight, height, BMI, the weight to lose and
 * her answers, and moves on when she continues. Weight is in kg and height in cm.
 */
class FitnessLevelPresenter @Inject constructor(
    private val getWeightMetricSystemUseCase: GetWeightMetricSystemUseCase,
) : OnBoardingStepPresenter<MeltaToView>() {

    fun setSummary(summary: WeightLossSummary) {
        val isMetricSystem = getWeightMetricSystemUseCase.execute(null, true)
        viewState.showCurrentWeight(summary.currentWeight, isMetricSystem)
        viewState.showWeight(summary.currentWeight - summary.goalWeight, isMetricSystem)
        viewState.showHeight(summary.height, isMetricSystem)
        val heightM = summary.height / 100
        viewState.showBmi(summary.currentWeight / (heightM * heightM))
        viewState.showSummary(
            summary.typicalDayAnswer,
            summary.wellnessGoalAnswer,
            summary.eatingPatternAnswer
        )
    }

    fun onContinue() {
        onNext()
    }
}
