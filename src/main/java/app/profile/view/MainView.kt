/*
 * Moxy view for a profile screen. AddToEndSingle calls are stored, keeping the latest per method,
 * and replayed when a view reattaches, so profile, averages, close and button state are reapplied
 * to a recreated view. Skip calls reach only an attached view and are otherwise dropped.
 */
package app.profile.view

import app.analytics.events.AnalyticsSource
import app.dradario.AvatarType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface MainView : MvpView {
    @AddToEndSingle
    fun close()

    @AddToEndSingle
    fun setCloseButtonVisible(isVisible: Boolean)

    @Skip
    fun showPaywallLoading()

    @Skip
    fun showPaywallError()

    @Skip
    fun showPaywallContent()

    @Skip
    fun showPaywallType(payWallType: String)

    @Skip
    fun showPaywallSource(source: AnalyticsSource)

    @AddToEndSingle
    fun showProfile(nickname: String?, avatarType: AvatarType, isPremium: Boolean)

    @AddToEndSingle
    fun showCycleAverages(avgCycleLength: Int, avgPeriodLength: Int)
}
