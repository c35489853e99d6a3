/*
 * Supplies the view state for SelfCareV2TestsPresenter, whose view type is PaywallView; each call
 * returns a new AssistantViewState.
 */
package com.gartavio.womancalendar.selfcare.v2.tests.mvp

import app.assistant.view.AssistantViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name
class `SelfCareV2TestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AssistantViewState()
    }
}
