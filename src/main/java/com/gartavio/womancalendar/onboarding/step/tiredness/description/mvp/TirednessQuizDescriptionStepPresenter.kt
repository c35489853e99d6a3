package com.gartavio.womancalendar.onboarding.step.tiredness.description.mvp

import stepresult.StepResult
import cn.TirednessQuizDescriptionStepView
import analytics.TrackEventUseCase
import moxy.MvpPresenter
import analytics.TrackEvent
import javax.inject.Inject

/**
 * Presenter for the tiredness quiz intro step. It ends with an empty Next result or closes the screen.
 */
class TirednessQuizDescriptionStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<TirednessQuizDescriptionStepView>() {
    
    /**
     * Close does not track any event.
     */
    fun close() {
        viewState.close()
    }
    
    fun proceed() {
        // The event is tracked before the empty Next result goes to the view.
        trackEventUseCase.execute(TrackEvent("0"), null)
        viewState.onResult(StepResult.Next())
    }

    companion object
}
