/*
 * Supplies Moxy with a new CycleDetailsView$$State each time a view state is requested.
 */
package com.gartavio.womancalendar.cycle.details.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CycleDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CycleDetailsView$$State`()
}
