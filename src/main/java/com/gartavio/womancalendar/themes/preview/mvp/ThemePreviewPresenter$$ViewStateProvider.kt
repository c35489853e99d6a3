package com.gartavio.womancalendar.themes.preview.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy a new ThemePreviewViewState for each ThemePreviewPresenter.
 */
class `ThemePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThemePreviewViewState()
    }
}
