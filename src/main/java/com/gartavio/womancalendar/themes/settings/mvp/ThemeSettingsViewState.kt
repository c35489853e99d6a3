/*
 * Records the presenter's premium calls, delivers them to attached views, and replays the latest
 * one to a view that attaches later.
 */
package com.gartavio.womancalendar.themes.settings.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records ThemeSettingsMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ThemeSettingsViewState : MvpViewState<ThemeSettingsMvpView>(), ThemeSettingsMvpView {
    override fun onPremiumChanged(isEnableView: Boolean) {
        val command = OnPremiumChangedCommand(isEnableView)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onPremiumChanged(isEnableView)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest value. False then true leaves one command, so a view
     * attaching later gets true alone.
     */
    inner class OnPremiumChangedCommand(val isEnableView: Boolean) :
        ViewCommand<ThemeSettingsMvpView>("onPremiumChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeSettingsMvpView) {
            mvpView.onPremiumChanged(isEnableView)
        }
    }
}
