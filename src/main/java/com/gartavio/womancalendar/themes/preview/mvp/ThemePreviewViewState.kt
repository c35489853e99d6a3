/*
 * Carries ThemePreviewPresenter's calls to its views. Each method builds a command, has
 * viewCommands record it by strategy, delivers it to every attached view, and then lets
 * viewCommands finish. Moxy replays the recorded commands to a view that attaches later, so that
 * view gets the loader state and action button back. The Skip commands, showError and
 * finishWithResult, reach only the views attached when they are called.
 */
package com.gartavio.womancalendar.themes.preview.mvp

import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ThemePreviewMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ThemePreviewViewState : MvpViewState<ThemePreviewMvpView>(), ThemePreviewMvpView {
    override fun showPreLoader() {
        val command = ShowPreLoaderCommand()
        // Recorded before the view check, so the call survives having no view. AddToEndSingle
        // keeps only the newest ShowPreLoaderCommand.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, not just the first.
        for (view in views) {
            view.showPreLoader()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPreLoaderCommand :
        ViewCommand<ThemePreviewMvpView>("showPreLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.showPreLoader()
        }
    }

    /**
     * This is its own command beside showPreLoader. After show then hide, both are queued and
     * replay in that order, leaving the loader hidden.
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
        ViewCommand<ThemePreviewMvpView>("hidePreLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.hidePreLoader()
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
     * Keeps the product for replay to a later view.
     */
    inner class ShowUnlockThemeCommand(val product: ThemeProduct) :
        ViewCommand<ThemePreviewMvpView>("showUnlockTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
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
        ViewCommand<ThemePreviewMvpView>("showRestoreTheme", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.showRestoreTheme(restorePurchase)
        }
    }

    /**
     * Kept for replay, so a view that attaches after the call still gets the apply button.
     */
    override fun showApplyButton() {
        val command = ShowApplyButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showApplyButton()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowApplyButtonCommand :
        ViewCommand<ThemePreviewMvpView>("showApplyButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.showApplyButton()
        }
    }

    /**
     * Skip: with no view attached the error is lost, and it is not replayed later.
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
        ViewCommand<ThemePreviewMvpView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.showError()
        }
    }

    /**
     * Skip: only the views attached now are finished. The command is not replayed, so a view
     * attaching afterwards is not finished again, and a call made with no view attached finishes
     * nothing.
     */
    override fun finishWithResult() {
        val command = FinishWithResultCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult()
        }
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand :
        ViewCommand<ThemePreviewMvpView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ThemePreviewMvpView) {
            mvpView.finishWithResult()
        }
    }
}
