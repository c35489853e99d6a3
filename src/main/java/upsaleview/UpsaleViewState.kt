/*
 * Each UpsaleView call becomes a command, passes through the AddToEndSingle strategy, and then
 * reaches every attached view. The two commands have different tags, so one of each may remain
 * queued; the command called last sits at the end and is replayed last, which decides what a newly
 * attached view shows.
 */
package upsaleview

import app.guide.GuideType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records UpsaleView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class UpsaleViewState : MvpViewState<UpsaleView>(), UpsaleView {

    override fun showDefaultUpsale() {
        val command = ShowDefaultUpsaleCommand()
        // beforeApply replaces any earlier showDefaultUpsale in the queue before the no-view
        // check, so the call is kept even when no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDefaultUpsale()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDefaultUpsaleCommand() : ViewCommand<UpsaleView>("showDefaultUpsale", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UpsaleView) {
            mvpView.showDefaultUpsale()
        }
    }

    override fun showUpsale(guideType: GuideType, guideDisplayedName: String) {
        val command = ShowUpsaleCommand(guideType, guideDisplayedName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUpsale(guideType, guideDisplayedName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A second showUpsale call for another guide replaces the earlier command, so only the latest
     * guide type and name are replayed.
     */
    inner class ShowUpsaleCommand(val guideType: GuideType, val guideDisplayedName: String) : ViewCommand<UpsaleView>("showUpsale", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UpsaleView) {
            mvpView.showUpsale(guideType, guideDisplayedName)
        }
    }
}
