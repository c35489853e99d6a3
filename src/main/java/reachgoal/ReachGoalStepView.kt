/*
 * Moxy view for the goal step; its one call is skipped and never replayed.
 */
package reachgoal

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ReachGoalStepView : MvpView {

    @Skip
    fun showStepResult(result: StepResult)
}
