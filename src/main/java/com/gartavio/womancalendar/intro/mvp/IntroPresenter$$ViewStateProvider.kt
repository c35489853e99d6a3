/*
 * Supplies Moxy with a new IntroViewState whenever the intro presenter's view state is requested.
 */
package com.gartavio.womancalendar.intro.mvp

import mvpview.IntroViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IntroPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return IntroViewState()
    }
}
