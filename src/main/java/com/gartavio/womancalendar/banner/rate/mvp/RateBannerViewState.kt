/*
 * Each view method wraps its call in a command object, hands it to the command queue with
 * beforeApply, forwards the call to every attached view, and then calls afterApply. The command
 * class picks one of two strategies. Banner visibility and the three banner states use
 * AddToEndSingle, so the latest call is kept for replay. Messages, store and market launches,
 * feedback and closing use OneExecution, so they are run once and then dropped. The same order of
 * steps holds in every method.
 */
package com.gartavio.womancalendar.banner.rate.mvp

import com.gartavio.womancalendar.domain.restriction.RestrictionType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records RateBannerMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class RateBannerViewState : MvpViewState<RateBannerMvpView>(), RateBannerMvpView {
    override fun showBanner() {
        val command = ShowBannerCommand()
        // The command is queued before any view check, so a call made while no view is attached
        // still reaches a view that attaches later.
        viewCommands.beforeApply(command)
        // This early return skips afterApply. A OneExecution command therefore stays queued until
        // the next attached view runs it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBanner()
        }
        // Runs only after every attached view has handled the call. For OneExecution this takes
        // the command out of the queue. An AddToEndSingle command stays queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops earlier commands of this same class only. For example, showBanner,
     * hideBanner, showBanner leaves the queue as hideBanner then showBanner, so a late view ends
     * with the banner shown.
     */
    inner class ShowBannerCommand() : ViewCommand<RateBannerMvpView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showBanner()
        }
    }

    override fun hideBanner() {
        val command = HideBannerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBanner()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Separate from ShowBannerCommand, so queuing a hide does not remove a queued show. Their
     * order in the queue decides the final visibility on replay.
     */
    inner class HideBannerCommand() : ViewCommand<RateBannerMvpView>("hideBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.hideBanner()
        }
    }

    override fun showRateLaterMessage() {
        val command = ShowRateLaterMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRateLaterMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecution: once a view has shown the message, a view that attaches afterwards does not
     * show it again.
     */
    inner class ShowRateLaterMessageCommand() : ViewCommand<RateBannerMvpView>("showRateLaterMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showRateLaterMessage()
        }
    }

    override fun openMarket() {
        val command = OpenMarketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openMarket()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenMarketCommand() : ViewCommand<RateBannerMvpView>("openMarket", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.openMarket()
        }
    }

    override fun showThanks() {
        val command = ShowThanksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThanks()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowThanksCommand() : ViewCommand<RateBannerMvpView>("showThanks", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showThanks()
        }
    }

    /**
     * Both nullable values are passed through unchanged, both to attached views and into the
     * queued command.
     */
    override fun showFeedback(name: String?, pin: String?) {
        val command = ShowFeedbackCommand(name, pin)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFeedback(name, pin)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The arguments are held in the command, so a delayed replay passes the same name and pin that
     * the presenter sent.
     */
    inner class ShowFeedbackCommand(val name: String?, val pin: String?) : ViewCommand<RateBannerMvpView>("showFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showFeedback(name, pin)
        }
    }

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenStoreCommand() : ViewCommand<RateBannerMvpView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.openStore()
        }
    }

    override fun showNegativeStateDelayed() {
        val command = ShowNegativeStateDelayedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNegativeStateDelayed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the three state commands is its own class. If negative, positive and then negative
     * again is called, the queue keeps positive then negative, and negative is applied last.
     */
    inner class ShowNegativeStateDelayedCommand() : ViewCommand<RateBannerMvpView>("showNegativeStateDelayed", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showNegativeStateDelayed()
        }
    }

    override fun showPositiveStateDelayed() {
        val command = ShowPositiveStateDelayedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPositiveStateDelayed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaced only by a later positive-state command. A queued negative or neutral command is not
     * removed by it.
     */
    inner class ShowPositiveStateDelayedCommand() : ViewCommand<RateBannerMvpView>("showPositiveStateDelayed", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showPositiveStateDelayed()
        }
    }

    override fun showNeutralState() {
        val command = ShowNeutralStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNeutralState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the two delayed states, this keeps only its own latest call in the queue.
     */
    inner class ShowNeutralStateCommand() : ViewCommand<RateBannerMvpView>("showNeutralState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.showNeutralState()
        }
    }

    override fun sendFeedback(type: RestrictionType, additionalInfo: String?) {
        val command = SendFeedbackCommand(type, additionalInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendFeedback(type, additionalInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The RestrictionType and the optional text are captured here, so a view that attaches before
     * the command runs still receives both.
     */
    inner class SendFeedbackCommand(val type: RestrictionType, val additionalInfo: String?) : ViewCommand<RateBannerMvpView>("sendFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.sendFeedback(type, additionalInfo)
        }
    }

    override fun onClose() {
        val command = OnCloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onClose()
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecution: the close is delivered to one round of views and then dropped, so it is not
     * replayed when a view reattaches.
     */
    inner class OnCloseCommand() : ViewCommand<RateBannerMvpView>("onClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RateBannerMvpView) {
            mvpView.onClose()
        }
    }
}
