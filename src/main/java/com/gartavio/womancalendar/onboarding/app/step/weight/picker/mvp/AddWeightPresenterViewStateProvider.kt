/*
 * Gives Moxy a new AddWeightViewState each time the presenter's view state is requested.
 */
package com.gartavio.womancalendar.onboarding.app.step.weight.picker.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import weightpicker.AddWeightViewState

class `AddWeightPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return AddWeightViewState()
    }

}
