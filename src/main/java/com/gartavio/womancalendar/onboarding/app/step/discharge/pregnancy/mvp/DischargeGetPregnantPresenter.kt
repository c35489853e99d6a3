/*
 * Drives the onboarding step where the user picks getting pregnant: onGetPregnantChosen tracks a
 * DISCHARGE_GET_PREGNANT analytics event with null as the second argument, then tells the view
 * state to continue to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.pregnancy.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.AnalyticsEvent as Event
import analytics.EventType as EventName
import getpregnant.DischargeGetPregnantView
import navigation.StepCommands as Navigation
import analytics.TrackEventUseCase

class DischargeGetPregnantPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<DischargeGetPregnantView>() {

    fun onGetPregnantChosen() {
        val event = Event.create(EventName.DISCHARGE_GET_PREGNANT)
        trackEventUseCase.execute(event, null)
        viewState.navigateNext(Navigation.Continue())
    }
}
