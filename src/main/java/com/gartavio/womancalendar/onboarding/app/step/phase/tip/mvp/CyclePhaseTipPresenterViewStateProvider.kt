/*
 * Gives Moxy a new CyclePhaseTipViewState for CyclePhaseTipPresenter, holding view commands while
 * no view is attached.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.tip.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tipview.CyclePhaseTipViewState

open class `CyclePhaseTipPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CyclePhaseTipViewState()
    }
}
