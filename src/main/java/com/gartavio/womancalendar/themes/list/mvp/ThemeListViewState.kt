/*
 * Stands between ThemeListPresenter and its views. Each ThemeListMvpView method wraps its
 * arguments in a command, has viewCommands record it by the command's strategy, calls every
 * attached view, and then lets viewCommands finish. Moxy later replays the recorded commands,
 * through each command's apply, to a view that attaches. AddToEndSingle commands keep only their
 * latest call, so a new view gets the last themes, premium state and button. Skip commands are not
 * kept, so they reach only the views attached at the moment of the call.
 */
package com.gartavio.womancalendar.themes.list.mvp

import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ThemeListMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ThemeListViewState : MvpViewState<ThemeListMvpView>(), ThemeListMvpView {
    override fun showPreLoader() {
        val command = ShowPreLoaderCommand()
        // Recording comes before the view check, so a call made while no view is attached is still
        // kept for replay. AddToEndSingle drops any earlier ShowPreLoaderCommand and appends this
        // one at the end.
        viewCommands.beforeApply(command)
        // With no view the method stops after recording, and nothing is shown until a view
        // attaches and the queue is replayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPreLoader()
        }
        // Runs only when a view received the call.
        viewCommands.afterApply(command)
    }

    inner class ShowPreLoaderCommand :
        ViewCommand<ThemeListMvpView>("showPreLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.showPreLoader()
        }
    }

    /**
     * This is a separate command from showPreLoader, so both stay queued. Show then hide replays
     * as show, hide. A later show moves itself behind the hide, so that replay ends with the
     * loader shown.
     */
    override fun hidePreLoader() {
        val command = HidePreLoaderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hidePreLoader()
        }
        viewCommands.afterApply(command)
    }

    inner class HidePreLoaderCommand :
        ViewCommand<ThemeListMvpView>("hidePreLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.hidePreLoader()
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoader()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoaderCommand :
        ViewCommand<ThemeListMvpView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.hideLoader()
        }
    }

    override fun showUnlockTheme(product: ThemeProduct) {
        val command = ShowUnlockThemeCommand(product)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnlockTheme(product)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the product so that a replay passes the same object to a new view.
     */
    inner class ShowUnlockThemeCommand(val product: ThemeProduct) :
        ViewCommand<ThemeListMvpView>("showUnlockTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.showUnlockTheme(product)
        }
    }

    override fun showRestoreTheme(restorePurchase: RestorePurchase) {
        val command = ShowRestoreThemeCommand(restorePurchase)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRestoreTheme(restorePurchase)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRestoreThemeCommand(val restorePurchase: RestorePurchase) :
        ViewCommand<ThemeListMvpView>("showRestoreTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.showRestoreTheme(restorePurchase)
        }
    }

    override fun showThemes(themes: List<ThemeItem>) {
        val command = ShowThemesCommand(themes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThemes(themes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list passed in, not a copy, so a replay hands a new view that same list.
     */
    inner class ShowThemesCommand(val themes: List<ThemeItem>) :
        ViewCommand<ThemeListMvpView>("showThemes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.showThemes(themes)
        }
    }

    override fun updatePremium(isPremium: Boolean) {
        val command = UpdatePremiumCommand(isPremium)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updatePremium(isPremium)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdatePremiumCommand(val isPremium: Boolean) :
        ViewCommand<ThemeListMvpView>("updatePremium", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.updatePremium(isPremium)
        }
    }

    /**
     * Carries the same value as updatePremium but uses Skip. A view attached after the call gets
     * the premium state only from the replayed updatePremium, never from this notification.
     */
    override fun notifyPremiumChanged(isPremium: Boolean) {
        val command = NotifyPremiumChangedCommand(isPremium)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyPremiumChanged(isPremium)
        }
        viewCommands.afterApply(command)
    }

    inner class NotifyPremiumChangedCommand(val isPremium: Boolean) :
        ViewCommand<ThemeListMvpView>("notifyPremiumChanged", SkipStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.notifyPremiumChanged(isPremium)
        }
    }

    /**
     * Skip: when called with no view attached, the error is dropped, and it is never replayed to a
     * later view.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<ThemeListMvpView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: ThemeListMvpView) {
            mvpView.showError()
        }
    }
}
