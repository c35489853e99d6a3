/*
 * Moxy view that navigates to a next step or finishes one; @Skip calls aren't replayed.
 */
package care

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands
import stepresult.StepResult

interface CareView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)

    @Skip
    fun finishStep(result: StepResult)
}
