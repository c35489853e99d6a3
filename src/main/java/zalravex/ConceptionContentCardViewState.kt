package zalravex

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ConceptionContentCardView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ConceptionContentCardViewState : MvpViewState<ConceptionContentCardView>(), ConceptionContentCardView {
    override fun openConceptionContentCard() {
        val command = OpenConceptionContentCardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openConceptionContentCard()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenConceptionContentCardCommand : ViewCommand<ConceptionContentCardView>("openConceptionContentCard", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionContentCardView) {
            mvpView.openConceptionContentCard()
        }
    }
}
