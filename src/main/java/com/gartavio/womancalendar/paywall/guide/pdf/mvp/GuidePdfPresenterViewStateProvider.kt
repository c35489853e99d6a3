/*
 * Supplies Moxy with a new GuidePdfViewState on each call, placed between GuidePdfPresenter and
 * its view.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.mvp

import guidepdf.GuidePdfViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GuidePdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return GuidePdfViewState()
    }
}
