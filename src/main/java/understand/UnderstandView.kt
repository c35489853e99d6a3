/*
 * Step view whose two commands are both Skip, so neither is replayed to a view that attaches
 * later.
 */
package understand

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands
import stepresult.StepResult

interface UnderstandView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)

    @Skip
    fun finishStep(result: StepResult)
}
