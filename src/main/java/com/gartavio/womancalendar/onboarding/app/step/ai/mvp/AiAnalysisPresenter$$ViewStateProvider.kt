package com.gartavio.womancalendar.onboarding.app.step.ai.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new AiAnalysisViewState each time a view state is requested.
 */
open class `AiAnalysisPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AiAnalysisViewState()
    }
}
