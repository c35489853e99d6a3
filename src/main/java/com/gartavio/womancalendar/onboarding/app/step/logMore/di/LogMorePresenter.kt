/*
 * Drives the log-more onboarding step: onLogMoreChosen tracks a LOG_MORE analytics event with null
 * as the second argument, then asks the view state to continue to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.logMore.di

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.AnalyticsEvent as Event
import analytics.EventType as EventName
import logmore.LogMoreView
import navigation.StepCommands as Navigation
import analytics.TrackEventUseCase

class LogMorePresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<LogMoreView>() {

    fun onLogMoreChosen() {
        val event = Event.create(EventName.LOG_MORE)
        trackEventUseCase.execute(event, null)
        viewState.navigateNext(Navigation.Continue())
    }
}
