package com.gartavio.womancalendar.story.view.lannoZo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvpview.CalendarViewState

/**
 * Gives the presenter a new CalendarViewState on each request.
 */
open class `WelvoRiaPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CalendarViewState()
    }
}
