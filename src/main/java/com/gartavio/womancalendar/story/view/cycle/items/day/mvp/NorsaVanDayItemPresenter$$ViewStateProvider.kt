package com.gartavio.womancalendar.story.view.cycle.items.day.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.daynotes.CycleDayViewState

/**
 * Gives the presenter a new CycleDayViewState on each request.
 */
open class `NorsaVanDayItemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleDayViewState()
    }
}
