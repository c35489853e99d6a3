/*
 * Supplies Moxy with the conception content view state, creating a new ConceptionContentViewState
 * on each request.
 */
package com.gartavio.womancalendar.conception.mvp

import conceptionview.ConceptionContentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConceptionContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ConceptionContentViewState()
    }
}
