/*
 * Each method builds a command with its arguments, lets beforeApply queue it as its strategy says,
 * calls the method on every attached view and then calls afterApply. The latest showLifestyle
 * call, null included, is replayed to a view that attaches later. showResult goes only to the
 * views attached at the time and is lost if there are none.
 */
package lifestyleview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import onboarding7.Lifestyle
import scope.ScopeResult

/**
 * Records LifestyleStatementView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LifestyleStatementViewState : MvpViewState<LifestyleStatementView>(), LifestyleStatementView {

    override fun showLifestyle(lifestyle: Lifestyle?) {
        val command = ShowLifestyleCommand(lifestyle)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLifestyle(lifestyle)
        }
        viewCommands.afterApply(command)
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The argument is kept in the command, so a replay passes the same Lifestyle, or null, that
     * the call passed.
     */
    inner class ShowLifestyleCommand(val lifestyle: Lifestyle?) : ViewCommand<LifestyleStatementView>("showLifestyle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LifestyleStatementView) {
            mvpView.showLifestyle(lifestyle)
        }
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<LifestyleStatementView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LifestyleStatementView) {
            mvpView.showResult(result)
        }
    }
}
