/*
 * Declares the calls the settings presenter makes on its screen. Moxy's strategy annotations
 * decide which calls SettingsViewState keeps for views that attach later.
 */
package com.gartavio.womancalendar.settings.mvp

import app.config.AppInfo
import com.gartavio.womancalendar.domain.restriction.RestrictionType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SettingsView : MvpView {

    /**
     * One-execution: kept only until a view receives it once, so the ad is not shown again when a
     * view reattaches.
     */
    @OneExecution
    fun showRewardedAd()

    /**
     * Add-to-end-single: only the latest call of this method is kept and replayed to each newly
     * attached view.
     */
    @AddToEndSingle
    fun showSettingOptions(options: List<AppInfo>)

    @AddToEndSingle
    fun showGoal(goal: Int)

    @OneExecution
    fun openPayWall(paywallType: Int, triggeredEventCategory: String)

    @AddToEndSingle
    fun setPremiumStatus(isPremiumUser: Boolean)

    @AddToEndSingle
    fun setYearOfBirth(yearOfBirth: Int)

    @AddToEndSingle
    fun setBiometricIcon(isBiometricOn: Boolean)

    @AddToEndSingle
    fun setDebugButtonVisible(visible: Boolean)

    @AddToEndSingle
    fun showDebugDataProgress(show: Boolean)

    @AddToEndSingle
    fun showSettingsItems(items: List<SettingsItem>, force: Boolean, selectedPosition: Int)

    @OneExecution
    fun showDefaultError()

    @OneExecution
    fun showRestrictionDialog(restrictionType: RestrictionType, triggeredEventCategory: String)

    @OneExecution
    fun setDebugDataResult()

    @OneExecution
    fun recreateScreen()

    @OneExecution
    fun close()
}
