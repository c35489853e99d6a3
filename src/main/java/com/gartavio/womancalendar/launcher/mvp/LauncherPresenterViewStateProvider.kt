/*
 * Supplies Moxy with a LauncherViewState as the view state for LauncherPresenter's views.
 */
package com.gartavio.womancalendar.launcher.mvp

import launcher.LauncherViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LauncherPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LauncherViewState()
}
