/*
 * Moxy view contract with one result call, never replayed later.
 */
package trackcycle

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ReachGoalTrackCycleStepView : MvpView {

    @Skip
    fun showStepResult(result: StepResult)
}
