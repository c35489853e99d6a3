/*
 * Gives Moxy a new GoalEditViewState for GoalEditPresenter whenever a view state is requested.
 */
package com.gartavio.womancalendar.settings.goal.mvp

import app.goals.GoalEditViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoalEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = GoalEditViewState()

}
