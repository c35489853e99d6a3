/*
 * A step view whose two commands use Moxy's Skip strategy, so they are not replayed to a
 * reattached view.
 */
package stepview

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface StepView : GameResultView {
    @Skip
    fun showNextStep()

    @Skip
    fun setResult(result: StepResult)
}
