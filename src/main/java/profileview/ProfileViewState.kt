/*
 * Six overrides use AddToEndSingle and keep only their newest call per method name for replay. The
 * other eight use Skip: they reach only views attached at call time and leave the queue as it was.
 * Every override follows one order: strategy first, early return when no view is attached, direct
 * calls to each view, then afterApply.
 */
package profileview

import app.analytics.events.AnalyticsSource as CycleScreen
import app.profile.view.*
import cycle.tracking.MilestoneProgress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding7.AvatarType

/**
 * Records ProfileView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ProfileViewState : MvpViewState<ProfileView>(), ProfileView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command replaces any earlier one with the same tag and stays queued, so each view
        // that attaches later is shown the loading state again.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showLoading" is what AddToEndSingle matches when it removes earlier commands from
     * the queue.
     */
    inner class ShowLoadingCommand() : ViewCommand<ProfileView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showLoading()
        }
    }

    override fun hideContent() {
        val command = HideContentCommand()
        // Skip leaves the queue untouched, so a hideContent issued with no view attached is lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideContent()
        }
        viewCommands.afterApply(command)
    }

    inner class HideContentCommand() : ViewCommand<ProfileView>("hideContent", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.hideContent()
        }
    }

    /**
     * Reaches only the views attached now; nothing is kept for a view that attaches later.
     */
    override fun showPremiumOffer() {
        val command = ShowPremiumOfferCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPremiumOffer()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPremiumOfferCommand() : ViewCommand<ProfileView>("showPremiumOffer", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showPremiumOffer()
        }
    }

    /**
     * Both averages travel in one command, so replay restores the pair from a single call, and a
     * new call replaces both.
     */
    override fun showCycleStats(avgCycleLength: Int, avgPeriodLength: Int) {
        val command = ShowCycleStatsCommand(avgCycleLength, avgPeriodLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleStats(avgCycleLength, avgPeriodLength)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCycleStatsCommand(val avgCycleLength: Int, val avgPeriodLength: Int) : ViewCommand<ProfileView>("showCycleStats", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showCycleStats(avgCycleLength, avgPeriodLength)
        }
    }

    /**
     * A hint sent while no view is attached is never shown, because Skip queues nothing.
     */
    override fun showHint() {
        val command = ShowHintCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHint()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowHintCommand() : ViewCommand<ProfileView>("showHint", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showHint()
        }
    }

    /**
     * payWallType is passed through unchanged. With no view attached the request is dropped, not
     * deferred.
     */
    override fun showPayWall(payWallType: String) {
        val command = ShowPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPayWallCommand(val payWallType: String) : ViewCommand<ProfileView>("showPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showPayWall(payWallType)
        }
    }

    /**
     * The two flags share one tag, so each call overwrites both in the queue; pass the current
     * value of each.
     */
    override fun setBadgeVisibility(isVisible: Boolean, isBadgeVisible: Boolean) {
        val command = SetBadgeVisibilityCommand(isVisible, isBadgeVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBadgeVisibility(isVisible, isBadgeVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBadgeVisibilityCommand(val isVisible: Boolean, val isBadgeVisible: Boolean) : ViewCommand<ProfileView>("setBadgeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setBadgeVisibility(isVisible, isBadgeVisible)
        }
    }

    /**
     * source may be null and is handed to each view as it is.
     */
    override fun openPremiumSource(source: CycleScreen?) {
        val command = OpenPremiumSourceCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPremiumSource(source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPremiumSourceCommand(val source: CycleScreen?) : ViewCommand<ProfileView>("openPremiumSource", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openPremiumSource(source)
        }
    }

    /**
     * The command keeps the list reference it was given until a newer showMilestones replaces it
     * in the queue.
     */
    override fun showMilestones(milestones: List<MilestoneProgress>) {
        val command = ShowMilestonesCommand(milestones)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMilestones(milestones)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMilestonesCommand(val milestones: List<MilestoneProgress>) : ViewCommand<ProfileView>("showMilestones", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showMilestones(milestones)
        }
    }

    /**
     * nickname and avatarType may be null. A later call with nulls replaces the queued values
     * instead of keeping the old ones.
     */
    override fun showProfile(nickname: String?, avatarType: AvatarType?, isPremium: Boolean) {
        val command = ShowProfileCommand(nickname, avatarType, isPremium)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProfile(nickname, avatarType, isPremium)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProfileCommand(val nickname: String?, val avatarType: AvatarType?, val isPremium: Boolean) : ViewCommand<ProfileView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProfile(nickname, avatarType, isPremium)
        }
    }

    /**
     * As a Skip command it neither enters nor edits the queue.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand() : ViewCommand<ProfileView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Only the newest visibility survives in the queue, so a view that attaches later gets just
     * the last value.
     */
    override fun setVisible(isVisible: Boolean) {
        val command = SetVisibleCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVisibleCommand(val isVisible: Boolean) : ViewCommand<ProfileView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setVisible(isVisible)
        }
    }

    /**
     * Shown only to views attached at this moment; a view that attaches later never sees it.
     */
    override fun showCongrats() {
        val command = ShowCongratsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCongrats()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCongratsCommand() : ViewCommand<ProfileView>("showCongrats", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showCongrats()
        }
    }

    /**
     * close goes to each attached view once, and nothing is kept for a view that attaches
     * afterwards.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        // For Skip, afterApply finds no queued command to act on.
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<ProfileView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.close()
        }
    }
}

