package featurenote

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records FeatureNoteMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class FeatureNoteViewState : MvpViewState<FeatureNoteMvpView>(), FeatureNoteMvpView {

    override fun setVisible(isVisible: Boolean) {
        val command = SetVisibleCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVisibleCommand(val isVisible: Boolean) : ViewCommand<FeatureNoteMvpView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeatureNoteMvpView) {
            mvpView.setVisible(isVisible)
        }
    }
}

