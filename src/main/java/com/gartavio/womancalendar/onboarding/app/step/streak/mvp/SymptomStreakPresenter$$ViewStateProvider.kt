/*
 * Supplies Moxy with the streak presenter's view state, returning a new SymptomStreakMvpViewState
 * on every request.
 */
package com.gartavio.womancalendar.onboarding.app.step.streak.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import streakview.SymptomStreakMvpViewState

class `SymptomStreakPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SymptomStreakMvpViewState()
}
