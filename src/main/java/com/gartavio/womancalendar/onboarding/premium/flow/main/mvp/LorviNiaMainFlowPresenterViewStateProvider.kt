/*
 * Gives Moxy a new LorviNiaMainFlowViewState each time one is requested, for the main flow
 * presenter's view commands.
 */
package com.gartavio.womancalendar.onboarding.premium.flow.main.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import premiumflowview.LorviNiaMainFlowViewState

class `LorviNiaMainFlowPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LorviNiaMainFlowViewState()
}
