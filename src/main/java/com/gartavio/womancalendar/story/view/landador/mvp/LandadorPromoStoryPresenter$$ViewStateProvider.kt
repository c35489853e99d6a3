/*
 * Supplies Moxy with a new LandadorPromoStoryViewState on each request for this presenter's view
 * state.
 */
package com.gartavio.womancalendar.story.view.landador.mvp

import landador.LandadorPromoStoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LandadorPromoStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LandadorPromoStoryViewState()
}
