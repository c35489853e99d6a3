/*
 * Each method creates a tag-only command, passes it through beforeApply, returns if no view is
 * attached, then calls every attached view and ends with afterApply. Both openSettings and close
 * use SkipStrategy, so the queue keeps neither of them. A view that attaches after a call never
 * sees it, and each call is handled only at the moment it is made.
 */
package ku

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records FreeThemesPromoView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class FreeThemesPromoViewState : MvpViewState<FreeThemesPromoView>(), FreeThemesPromoView {

    override fun openSettings() {
        val command = OpenSettingsCommand()
        // Under SkipStrategy beforeApply stores nothing. An openSettings made while detached is
        // lost at the return below.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSettings()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSettingsCommand() : ViewCommand<FreeThemesPromoView>("openSettings", SkipStrategy::class.java) {
        override fun apply(mvpView: FreeThemesPromoView) {
            mvpView.openSettings()
        }
    }

    override fun close() {
        // Not queued either, so a close issued before a view attaches doesn't close it later.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<FreeThemesPromoView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: FreeThemesPromoView) {
            mvpView.close()
        }
    }
}

