package com.gartavio.womancalendar.themes.list.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy a new ThemeListViewState for each ThemeListPresenter.
 */
class `ThemeListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThemeListViewState()
    }
}
