/*
 * Hands Moxy a new AddHeightStepMvpViewState on each call, which queues and replays view commands
 * for AddHeightStepPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.height.mvp

import heightstep.AddHeightStepMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddHeightStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddHeightStepMvpViewState()
    }
}
