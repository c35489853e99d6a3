package com.gartavio.womancalendar.settings.theme.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.themes.view.ThemesView

// Moxy finds this provider by its class name.
open class `ThemeEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new ThemesView, so no state holder is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThemesView()
    }
}
