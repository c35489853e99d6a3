/*
 * Shows a pregnancy promo step. It tracks PregnancyPromo when the view first attaches. On
 * continue, it tracks MoveToPregnancy, clears the view to its empty state and reports a Completed
 * result that carries no value.
 */
package com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import onboarding.stepview.StepView
import app.survey.MoveToPregnancy
import app.survey.PregnancyPromo
import scope.ScopeResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class PregnancyCongratsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<StepView>() {
    fun onContinueClicked() {
        trackEventUseCase.trackWithDefault(MoveToPregnancy(), null)

        // The view is cleared before the result is reported.
        viewState.showEmptyState()
        viewState.showResult(ScopeResult.Completed())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        trackEventUseCase.trackWithDefault(PregnancyPromo(), null)
    }
}
