package mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The view of a flow of steps: the presenter pushes steps onto it, pops them and hands it the
 * flow's result. None of the commands is replayed to a view that attaches later.
 */
interface BaseMvpView<Step> : MvpView {

    @OneExecution
    fun showStep(step: Step)

    @OneExecution
    fun hideStep()

    @Skip
    fun showResult(result: ScopeResult)
}
