/*
 * Supplies Moxy with the DischargeBlockViewState that holds view commands for the view attached to
 * DischargeBlockPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.block.mvp

import dischargeblockview.DischargeBlockViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DischargeBlockPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return DischargeBlockViewState()
    }
}
