/*
 * Gives Moxy a new CycleLengthCardViewState each time it asks for this presenter's view state.
 */
package com.gartavio.womancalendar.statistics.cycleLengths.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CycleLengthCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleLengthCardViewState()
    }
}
