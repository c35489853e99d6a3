package app.toolbar.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * MVP View, получающий результат.
 */
interface ToolbarResultView : MvpView {

    /**
     * Передаёт результат.
     * Команда не сохраняется в состоянии view.
     */
    @Skip
    fun showResult(result: ScopeResult)
}
