/*
 * Supplies Moxy with the view state for the stories promo presenter, building a new
 * StoriesPromoViewState each time getViewState is called.
 */
package com.gartavio.womancalendar.onboarding.app.step.story.mvp

import storiespromo.StoriesPromoViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StoriesPromoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return StoriesPromoViewState()
    }
}
