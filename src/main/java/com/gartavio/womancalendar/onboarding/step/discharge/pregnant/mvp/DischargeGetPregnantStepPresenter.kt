/*
 * Presents a stateless onboarding step that holds no data. Back emits BackResult. Next tracks a
 * "Body Signals Get Pregnant" / "Set" event and then emits CompleteResult, whereas the
 * cycle-length step emits NextResult.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.pregnant.mvp

import analytics.TrackEventUseCase
import dischargeview.DischargeGetPregnantStepView
import moxy.InjectViewState
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEvent
import javax.inject.Inject

@InjectViewState
class DischargeGetPregnantStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DischargeGetPregnantStepView>() {
    fun onBackClicked() {
        viewState.onStepResult(OnBoardingStepResult.BackResult)
    }

    /**
     * The event is sent before the result, so tracking is issued before the view reacts to
     * completion.
     */
    fun onNextClicked() {
        trackEventUseCase.execute(
            TrackEvent(
                "Body Signals Get Pregnant",
                "Set"
            ), null
        )
        viewState.onStepResult(OnBoardingStepResult.CompleteResult)
    }

    companion object
}
