package summaryview

import app.tiredness.TirednessLevel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import stepresult.StepResult

/**
 * The tiredness quiz summary step: shows the level the points reached and hands its result on.
 */
interface TirednessQuizSummaryView : MvpView {

    @AddToEndSingle
    fun showResult(result: TirednessLevel)

    @OneExecution
    fun completeStep(result: StepResult)
}
