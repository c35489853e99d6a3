package com.gartavio.womancalendar.dayinfo.tirednessQuiz.mvp

import tirednessquizcard.TirednessQuizCardViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider through the presenter's class name
class `TirednessQuizCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call builds a new view state instance; none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TirednessQuizCardViewState()
    }
}
