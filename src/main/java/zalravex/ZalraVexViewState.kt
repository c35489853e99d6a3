package zalravex

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records ZalraVexView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ZalraVexViewState : MvpViewState<ZalraVexView>(), ZalraVexView {
    override fun openZalraVex() {
        val command = OpenZalraVexCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openZalraVex()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenZalraVexCommand : ViewCommand<ZalraVexView>("openZalraVex", SkipStrategy::class.java) {
        override fun apply(mvpView: ZalraVexView) {
            mvpView.openZalraVex()
        }
    }
}
