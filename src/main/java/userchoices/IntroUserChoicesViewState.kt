package userchoices

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records IntroUserChoicesView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class IntroUserChoicesViewState : MvpViewState<IntroUserChoicesView>(), IntroUserChoicesView {

    override fun openNextScreen() {
        val command = OpenNextScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openNextScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenNextScreenCommand() : ViewCommand<IntroUserChoicesView>("openNextScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: IntroUserChoicesView) {
            mvpView.openNextScreen()
        }
    }
}

