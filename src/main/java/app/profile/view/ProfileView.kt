/*
 * Declares the commands a presenter sends to the profile screen through Moxy. Commands marked
 * AddToEndSingle keep only their latest call in the view state and replay it when a view attaches
 * again, as for loading, stats, milestones and profile data; Skip commands reach only a view
 * attached at that moment.
 */
package app.profile.view

import cycle.tracking.MilestoneProgress
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import app.analytics.events.AnalyticsSource as CycleScreen
import onboarding7.AvatarType

interface ProfileView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @Skip
    fun hideContent()

    @Skip
    fun showPremiumOffer()

    @AddToEndSingle
    fun showCycleStats(avgCycleLength: Int, avgPeriodLength: Int)

    @Skip
    fun showHint()

    @Skip
    fun showPayWall(payWallType: String)

    @AddToEndSingle
    fun setBadgeVisibility(isVisible: Boolean, isBadgeVisible: Boolean)

    @Skip
    fun openPremiumSource(source: CycleScreen?)

    @AddToEndSingle
    fun showMilestones(milestones: List<MilestoneProgress>)

    @AddToEndSingle
    fun showProfile(nickname: String?, avatarType: AvatarType?, isPremium: Boolean)

    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)

    @Skip
    fun showCongrats()

    @Skip
    fun close()
}
