/*
 * Supplies Moxy with a new IntroUserChoicesViewState on each request; the presenter's commands
 * reach the view through it.
 */
package com.gartavio.womancalendar.intro.userChoices.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import userchoices.IntroUserChoicesViewState

class `IntroUserChoicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return IntroUserChoicesViewState()
    }
}
