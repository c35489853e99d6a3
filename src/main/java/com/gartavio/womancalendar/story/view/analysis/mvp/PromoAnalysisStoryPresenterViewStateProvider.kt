package com.gartavio.womancalendar.story.view.analysis.mvp

import analysisview.PromoAnalysisStoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
open class `PromoAnalysisStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PromoAnalysisStoryViewState()
    }
}
