/*
 * Supplies Moxy with a new OnBoardingWeightLossFlowViewState instance each time the weight-loss
 * flow presenter's view state is requested.
 */
package com.gartavio.womancalendar.onboarding.app.flow.weightLoss.mvp

import flowview.OnBoardingWeightLossFlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingWeightLossFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OnBoardingWeightLossFlowViewState()
    }
}
