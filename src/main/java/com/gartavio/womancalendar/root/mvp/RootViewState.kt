package com.gartavio.womancalendar.root.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records RootView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class RootViewState : MvpViewState<RootView>(), RootView {
    override fun requestAppUpdate() {
        val command = RequestAppUpdateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestAppUpdate()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestAppUpdateCommand : ViewCommand<RootView>("requestAppUpdate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RootView) {
            mvpView.requestAppUpdate()
        }
    }
}
