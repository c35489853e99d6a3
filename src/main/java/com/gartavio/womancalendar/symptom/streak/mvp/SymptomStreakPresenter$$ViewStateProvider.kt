/*
 * Supplies Moxy with a new SymptomStreakViewState each time a view state is requested for the
 * streak presenter.
 */
package com.gartavio.womancalendar.symptom.streak.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SymptomStreakPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SymptomStreakViewState()
}
