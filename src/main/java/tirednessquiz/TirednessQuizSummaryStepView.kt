package tirednessquiz

import app.tiredness.TirednessLevel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import stepresult.StepResult

/**
 * The onboarding tiredness quiz summary step: shows the level the points reached, hands its result
 * on or closes the screen.
 */
interface TirednessQuizSummaryStepView : MvpView {

    @AddToEndSingle
    fun showTirednessType(tirednessType: TirednessLevel)

    @OneExecution
    fun sendStepResult(result: StepResult)

    @OneExecution
    fun close()
}
