/*
 * Waits one second on a background coroutine, then logs the PRE_PAYWALL_EXPLORE_BODY event and
 * completes the explore step on the main thread.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.explore.mvp

import analytics.AnalyticsEvent as OnBoardingStepEvent
import analytics.EventType as OnBoardingStepType
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import explore.ExploreView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import stepresult.StepResult
import analytics.TrackEventUseCase

class ExplorePresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<ExploreView>() {

    fun onCompleteStepRequested() {
        // presenterScope cancels this coroutine with the presenter, so a pending completion is
        // dropped; each call starts its own delayed completion.
        presenterScope.launch(Dispatchers.Default) {
            delay(1000)
            // The view state call runs on Main, the UI thread.
            withContext(Dispatchers.Main) {
                trackEventUseCase.execute(OnBoardingStepEvent.create(OnBoardingStepType.PRE_PAYWALL_EXPLORE_BODY), null)
                viewState.completeStep(StepResult.Complete())
            }
        }
    }
}
