/*
 * Each call builds a command, gives it to the command queue under its strategy, then forwards it
 * to every attached view. openLink uses Skip, so it is never queued. showVariantImage uses
 * AddToEndSingle, so the queue keeps only its most recent call for views that attach later.
 */
package julireaview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import promovariant.JulireaVariant

/**
 * Records JulireaView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class JulireaViewState : MvpViewState<JulireaView>(), JulireaView {
    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        // beforeApply runs even with no view attached. Because SkipStrategy stores nothing, a link
        // opened before a view attaches is lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<JulireaView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: JulireaView) {
            mvpView.openLink(link)
        }
    }

    /**
     * Example: showVariantImage(A) then showVariantImage(B) while detached leaves only the B
     * command queued, so a view that attaches later shows B alone.
     */
    override fun showVariantImage(testGroup: JulireaVariant) {
        val command = ShowVariantImageCommand(testGroup)
        // AddToEndSingle drops any earlier command tagged showVariantImage and appends this one,
        // before the attached check below.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showVariantImage(testGroup)
        }
        // afterApply leaves an AddToEndSingle command in the queue, so the image is shown again to
        // each newly attached view.
        viewCommands.afterApply(command)
    }

    inner class ShowVariantImageCommand(val testGroup: JulireaVariant) : ViewCommand<JulireaView>("showVariantImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: JulireaView) {
            mvpView.showVariantImage(testGroup)
        }
    }
}
