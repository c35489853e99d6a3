package com.gartavio.womancalendar.onboarding.app.step.introNaomiReview.mvp

import introreview.IntroReviewStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `IntroNaomiReviewStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = IntroReviewStepViewState()
}
