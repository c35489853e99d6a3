/*
 * Presenter for a discharge onboarding step. When track cycle is tapped, it logs the
 * DISCHARGE_TRACK_CYCLE analytics event and then sends the view a Continue navigation command.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.mvp

import analytics.AnalyticsEvent as Event
import analytics.EventType as EventName
import navigation.StepCommands as Navigation
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import onboardingview.OnBoardingStepView

class DischargeChartPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<OnBoardingStepView>() {

    fun onTrackCycleClicked() {
        // The event is logged before navigating, so it is recorded before the view leaves this
        // step.
        trackEventUseCase.execute(Event.create(EventName.DISCHARGE_TRACK_CYCLE), null)
        viewState.navigate(Navigation.Continue())
    }
}
