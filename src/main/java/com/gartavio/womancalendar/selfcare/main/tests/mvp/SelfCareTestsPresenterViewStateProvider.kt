/*
 * Gives Moxy a new SelfCareTestsViewState for SelfCareTestsPresenter each time a view state is
 * requested.
 */
package com.gartavio.womancalendar.selfcare.main.tests.mvp

import assistant4.SelfCareTestsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfCareTestsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelfCareTestsViewState()

}
