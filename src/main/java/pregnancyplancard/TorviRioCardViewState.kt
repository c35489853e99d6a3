/*
 * Moxy view state for the card. Every call builds a command, hands it to viewCommands and passes
 * the call on to each attached view. showCard, hideCard and destroyMvp use AddToEndSingle, so each
 * keeps only its latest call for views that attach later. launchTorviRio uses Skip and reaches
 * only views attached at that moment. showCard and hideCard are separate commands, so a late view
 * may replay both, in the order they were last called.
 */
package pregnancyplancard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records TorviRioCardView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TorviRioCardViewState : MvpViewState<TorviRioCardView>(), TorviRioCardView {

    override fun showCard() {
        val command = ShowCardCommand()
        viewCommands.beforeApply(command)
        // beforeApply runs first, so the command is stored even when no view is attached.
        // afterApply is then skipped, because nothing was delivered.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCard()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCardCommand() : ViewCommand<TorviRioCardView>("showCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TorviRioCardView) {
            mvpView.showCard()
        }
    }

    override fun hideCard() {
        val command = HideCardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideCard()
        }
        viewCommands.afterApply(command)
    }

    inner class HideCardCommand() : ViewCommand<TorviRioCardView>("hideCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TorviRioCardView) {
            mvpView.hideCard()
        }
    }

    /**
     * Declared by OnboardingStepView rather than by TorviRioCardView itself. If it is called with
     * no view attached, it is simply lost.
     */
    override fun launchTorviRio() {
        val command = LaunchTorviRioCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchTorviRio()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchTorviRioCommand() : ViewCommand<TorviRioCardView>("launchTorviRio", SkipStrategy::class.java) {
        override fun apply(mvpView: TorviRioCardView) {
            mvpView.launchTorviRio()
        }
    }

    override fun destroyMvp() {
        val command = DestroyMvpCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.destroyMvp()
        }
        viewCommands.afterApply(command)
    }

    inner class DestroyMvpCommand() : ViewCommand<TorviRioCardView>("destroyMvp", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TorviRioCardView) {
            mvpView.destroyMvp()
        }
    }
}
