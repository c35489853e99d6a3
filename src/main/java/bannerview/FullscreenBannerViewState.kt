/*
 * Each override wraps its arguments in a command and gives it to viewCommands.beforeApply so the
 * strategy can queue it. It then calls every attached view and finishes with afterApply. tintIcon
 * and showImage use AddToEndSingle, so a view that attaches later gets the latest tint and image.
 * openLink and close use Skip and are never queued.
 */
package bannerview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records FullscreenBannerView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class FullscreenBannerViewState : MvpViewState<FullscreenBannerView>(), FullscreenBannerView {

    override fun tintIcon(color: Int) {
        val command = TintIconCommand(color)
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, so only what the strategy queued survives for
        // the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.tintIcon(color)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaying a queued command calls the same view method with the stored color.
     */
    inner class TintIconCommand(val color: Int) : ViewCommand<FullscreenBannerView>("tintIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FullscreenBannerView) {
            mvpView.tintIcon(color)
        }
    }

    override fun showImage(imgUri: String) {
        val command = ShowImageCommand(imgUri)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showImage(imgUri)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowImageCommand(val imgUri: String) : ViewCommand<FullscreenBannerView>("showImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FullscreenBannerView) {
            mvpView.showImage(imgUri)
        }
    }

    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        // Skip keeps nothing in the queue, so a link opened while no view is attached is dropped.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<FullscreenBannerView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: FullscreenBannerView) {
            mvpView.openLink(link)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        // A close with no attached view is likewise dropped, not replayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<FullscreenBannerView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: FullscreenBannerView) {
            mvpView.close()
        }
    }
}

