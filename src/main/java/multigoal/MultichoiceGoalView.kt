/*
 * Moxy view for the goal multi-choice step: the initial state, data-loaded signal, selected goals
 * and Continue state are replayed to views that attach later. showResult is not replayed, and
 * showRestoreCompleted runs once, waiting for a view if none is attached.
 */
package multigoal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import onboarding7.Goal
import scope.ScopeResult

interface MultichoiceGoalView : MvpView {
    @AddToEndSingle
    fun setInitialState(isSexGoalAvailable: Boolean, isUnderstandBodyGoalAvailable: Boolean)

    @AddToEndSingle
    fun onDataLoaded()

    @AddToEndSingle
    fun setSelectedGoals(selectedGoals: List<Goal>)

    @AddToEndSingle
    fun setContinueEnabled(isEnabled: Boolean)

    @Skip
    fun showResult(result: ScopeResult)

    @OneExecution
    fun showRestoreCompleted()
}
