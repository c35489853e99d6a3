package com.gartavio.womancalendar.banner.rate.mvp

import com.gartavio.womancalendar.domain.restriction.RestrictionType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records RalsaNorMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class RalsaNorViewState : MvpViewState<RalsaNorMvpView>(), RalsaNorMvpView {
    override fun showBanner() {
        val command = ShowBannerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBanner()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBannerCommand() : ViewCommand<RalsaNorMvpView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class HideBannerCommand() : ViewCommand<RalsaNorMvpView>("hideBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class ShowRateLaterMessageCommand() : ViewCommand<RalsaNorMvpView>("showRateLaterMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class OpenMarketCommand() : ViewCommand<RalsaNorMvpView>("openMarket", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class ShowThanksCommand() : ViewCommand<RalsaNorMvpView>("showThanks", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
            mvpView.showThanks()
        }
    }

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

    inner class ShowFeedbackCommand(val name: String?, val pin: String?) : ViewCommand<RalsaNorMvpView>("showFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class OpenStoreCommand() : ViewCommand<RalsaNorMvpView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class ShowNegativeStateDelayedCommand() : ViewCommand<RalsaNorMvpView>("showNegativeStateDelayed", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class ShowPositiveStateDelayedCommand() : ViewCommand<RalsaNorMvpView>("showPositiveStateDelayed", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class ShowNeutralStateCommand() : ViewCommand<RalsaNorMvpView>("showNeutralState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class SendFeedbackCommand(val type: RestrictionType, val additionalInfo: String?) : ViewCommand<RalsaNorMvpView>("sendFeedback", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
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

    inner class OnCloseCommand() : ViewCommand<RalsaNorMvpView>("onClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RalsaNorMvpView) {
            mvpView.onClose()
        }
    }
}
