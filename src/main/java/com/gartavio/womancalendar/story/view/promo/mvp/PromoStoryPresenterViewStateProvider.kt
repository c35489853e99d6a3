package com.gartavio.womancalendar.story.view.promo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import promoview.PromoStoryViewState

// Moxy finds this provider by the presenter's class name
class `PromoStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new PromoStoryViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PromoStoryViewState()
    }
}
