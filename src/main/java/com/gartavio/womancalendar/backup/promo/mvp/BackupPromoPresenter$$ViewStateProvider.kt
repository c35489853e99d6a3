/*
 * Supplies Moxy with the view state for BackupPromoPresenter: each getViewState call returns a new
 * SourceViewState.
 */
package com.gartavio.womancalendar.backup.promo.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import source.SourceViewState

class `BackupPromoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SourceViewState()
    }
}
