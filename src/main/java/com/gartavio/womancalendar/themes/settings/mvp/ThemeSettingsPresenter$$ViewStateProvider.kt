package com.gartavio.womancalendar.themes.settings.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy a new ThemeSettingsViewState for each ThemeSettingsPresenter.
 */
class `ThemeSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThemeSettingsViewState()
    }
}
