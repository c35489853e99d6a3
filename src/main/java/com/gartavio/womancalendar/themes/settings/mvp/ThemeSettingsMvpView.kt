package com.gartavio.womancalendar.themes.settings.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The theme settings screen, told whether premium unlocks the paid themes.
 */
interface ThemeSettingsMvpView : MvpView {

    @AddToEndSingle
    fun onPremiumChanged(isEnableView: Boolean)
}
