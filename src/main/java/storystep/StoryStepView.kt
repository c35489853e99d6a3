/*
 * Moxy view for step results. With Skip, results sent while no view is attached are dropped.
 */
package storystep

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface StoryStepView : MvpView {

    @Skip
    fun sendStepResult(result: StepResult)
}
